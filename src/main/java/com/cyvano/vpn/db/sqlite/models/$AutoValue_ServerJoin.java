/*
 * Immutable value combining a Server, an average capacity number and a Ping, with field-by-field
 * equality, hashing and toString. Both the constructor and the Builder setters refuse a null
 * server or ping. A partly filled builder can therefore only fail in build(), and only for fields
 * that were never set. build() names every unset field at once, then creates AutoValue_ServerJoin,
 * the subclass that can be written to a Parcel.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

abstract class $AutoValue_ServerJoin extends ServerJoin {

  private final Server server;
  private final int capacityAverage;
  private final Ping ping;

  public $AutoValue_ServerJoin(
      Server server,
      int capacityAverage,
      Ping ping) {
    // The checks follow the parameter order, server first and then ping; capacityAverage is an int
    // and needs no check.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.capacityAverage = capacityAverage;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
  }

  @Override
  public Server getServer() {
    return server;
  }

  @Override
  public int getCapacityAverage() {
    return capacityAverage;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public String toString() {
    return "ServerJoin{"
        + "server=" + server
        + ", capacityAverage=" + capacityAverage
        + ", ping=" + ping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through getters, so an object of any ServerJoin implementation with an equal
    // server, capacityAverage and ping equals this one.
    if (o instanceof ServerJoin) {
      ServerJoin that = (ServerJoin) o;
      return (this.server.equals(that.getServer()))
           && (this.capacityAverage == that.getCapacityAverage())
           && (this.ping.equals(that.getPing()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order: server, then capacityAverage, then ping. Changing
    // that order changes every hash but keeps it consistent with equals, as long as the same three
    // fields are used.
    int h = 1;
    h *= 1000003;
    h ^= server.hashCode();
    h *= 1000003;
    h ^= capacityAverage;
    h *= 1000003;
    h ^= ping.hashCode();
    return h;
  }

  public static final class Builder extends ServerJoin.Builder {
    private Server server;
    private Integer capacityAverage;
    private Ping ping;
    @Override
    public ServerJoin.Builder server(Server server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public ServerJoin.Builder capacityAverage(int capacityAverage) {
      this.capacityAverage = capacityAverage;
      return this;
    }
    @Override
    public ServerJoin.Builder ping(Ping ping) {
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public ServerJoin build() {
      // For example, a builder given only server and ping fails with "Missing required properties:
      // capacityAverage".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.capacityAverage == null) {
        missing += " capacityAverage";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServerJoin(
          this.server,
          this.capacityAverage,
          this.ping);
    }
  }

}
