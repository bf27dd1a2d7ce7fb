/*
 * Immutable value pairing a Pop with its Ping and a server count, with field-by-field equals,
 * hashCode and toString. Both the constructor and the Builder setters reject null for the two
 * object fields, so the comparison and hashing code dereference them freely. The Builder gathers
 * values in any order. build() reports every unset value in one exception, and otherwise
 * constructs AutoValue_PopJoin, which adds Parcel support.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

abstract class $AutoValue_PopJoin extends PopJoin {

  private final Pop pop;
  private final Ping ping;
  private final int serverCount;

  public $AutoValue_PopJoin(
      Pop pop,
      Ping ping,
      int serverCount) {
    // Pop is checked before ping, so when both are null the exception names pop.
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
    this.serverCount = serverCount;
  }

  @Override
  public Pop getPop() {
    return pop;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public int getServerCount() {
    return serverCount;
  }

  @Override
  public String toString() {
    return "PopJoin{"
        + "pop=" + pop
        + ", ping=" + ping
        + ", serverCount=" + serverCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object through its getters, so equality holds against any PopJoin
    // implementation with matching values; what counts as an equal Pop or Ping is decided by those
    // classes.
    if (o instanceof PopJoin) {
      PopJoin that = (PopJoin) o;
      return (this.pop.equals(that.getPop()))
           && (this.ping.equals(that.getPing()))
           && (this.serverCount == that.getServerCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same mixing as the other value classes: for each field, multiply by 1000003 and
    // then xor, wrapping on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= pop.hashCode();
    h *= 1000003;
    h ^= ping.hashCode();
    h *= 1000003;
    h ^= serverCount;
    return h;
  }

  public static final class Builder extends PopJoin.Builder {
    private Pop pop;
    private Ping ping;
    /**
     * Stays null until serverCount() is called, which lets build() tell an unset count from a
     * count of 0.
     */
    private Integer serverCount;
    @Override
    public PopJoin.Builder pop(Pop pop) {
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }
    @Override
    public PopJoin.Builder ping(Ping ping) {
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public PopJoin.Builder serverCount(int serverCount) {
      this.serverCount = serverCount;
      return this;
    }
    @Override
    public PopJoin build() {
      String missing = "";
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (this.serverCount == null) {
        missing += " serverCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PopJoin(
          this.pop,
          this.ping,
          this.serverCount);
    }
  }

}
