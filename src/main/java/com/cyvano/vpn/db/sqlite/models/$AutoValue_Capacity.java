/*
 * Immutable value holding a server name, a protocol number and a capacity number, with
 * field-by-field equality, hashing and toString. The constructor rejects a null server, so equals
 * and hashCode can call methods on server without null checks. The nested Builder takes the three
 * values in any order. Its build() checks that every value was set before it creates an
 * AutoValue_Capacity, the subclass that adds Parcel support.
 */
package com.cyvano.vpn.db.sqlite.models;

abstract class $AutoValue_Capacity extends Capacity {

  private final String server;
  private final int protocol;
  private final int capacity;

  public $AutoValue_Capacity(
      String server,
      int protocol,
      int capacity) {
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.protocol = protocol;
    this.capacity = capacity;
  }

  @Override
  public String getServer() {
    return server;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public int getCapacity() {
    return capacity;
  }

  @Override
  public String toString() {
    return "Capacity{"
        + "server=" + server
        + ", protocol=" + protocol
        + ", capacity=" + capacity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters, so any Capacity implementation holding the same
    // three values counts as equal, not only this class.
    if (o instanceof Capacity) {
      Capacity that = (Capacity) o;
      return (this.server.equals(that.getServer()))
           && (this.protocol == that.getProtocol())
           && (this.capacity == that.getCapacity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, the hash is multiplied by 1000003 and then xored with
    // the field, wrapping on int overflow; because a multiply follows each xor, swapping protocol
    // 1 and capacity 2 gives a different hash.
    int h = 1;
    h *= 1000003;
    h ^= server.hashCode();
    h *= 1000003;
    h ^= protocol;
    h *= 1000003;
    h ^= capacity;
    return h;
  }

  public static final class Builder extends Capacity.Builder {
    private String server;
    /**
     * Boxed so that null can mean the value was never set; calling protocol(0) still counts as
     * set.
     */
    private Integer protocol;
    private Integer capacity;
    @Override
    public Capacity.Builder server(String server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public Capacity.Builder protocol(int protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Capacity.Builder capacity(int capacity) {
      this.capacity = capacity;
      return this;
    }
    @Override
    public Capacity build() {
      // Collects every unset property before failing; with only server set, the message is
      // "Missing required properties: protocol capacity".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.capacity == null) {
        missing += " capacity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Capacity(
          this.server,
          this.protocol,
          this.capacity);
    }
  }

}
