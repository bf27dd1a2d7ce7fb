/*
 * Holds one server's description in final fields: name, pop, IP address, a maintenance flag, a
 * long scheduledMaintenance value and an exists flag. Equality, hashing and the string form are
 * all based on those values. All three strings are refused when null, so no method here checks
 * them again. toBuilder copies every field into a new Builder, which lets a caller change some
 * fields and build a fresh Server while the original stays as it was. build checks that every
 * property is set and makes an AutoValue_Server, which adds Parcel support.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Server extends Server {

  private final String name;
  private final String pop;
  private final String ipAddress;
  private final boolean maintenance;
  private final long scheduledMaintenance;
  private final boolean exists;

  /**
   * Checks name, pop and ipAddress in that order, so the exception names the first null one. The
   * booleans and the long get no range check.
   */
  public $AutoValue_Server(
      String name,
      String pop,
      String ipAddress,
      boolean maintenance,
      long scheduledMaintenance,
      boolean exists) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ipAddress == null) {
      throw new NullPointerException("Null ipAddress");
    }
    this.ipAddress = ipAddress;
    this.maintenance = maintenance;
    this.scheduledMaintenance = scheduledMaintenance;
    this.exists = exists;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPop() {
    return pop;
  }

  @Override
  public String getIpAddress() {
    return ipAddress;
  }

  @Override
  public boolean isMaintenance() {
    return maintenance;
  }

  @Override
  public long getScheduledMaintenance() {
    return scheduledMaintenance;
  }

  @Override
  public boolean isExists() {
    return exists;
  }

  @Override
  public String toString() {
    return "Server{"
        + "name=" + name + ", "
        + "pop=" + pop + ", "
        + "ipAddress=" + ipAddress + ", "
        + "maintenance=" + maintenance + ", "
        + "scheduledMaintenance=" + scheduledMaintenance + ", "
        + "exists=" + exists
        + "}";
  }

  /**
   * Accepts any Server and compares through its getters. Every field is non-null or primitive, so
   * no null branch is needed.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Server) {
      Server that = (Server) o;
      return (this.name.equals(that.getName()))
           && (this.pop.equals(that.getPop()))
           && (this.ipAddress.equals(that.getIpAddress()))
           && (this.maintenance == that.isMaintenance())
           && (this.scheduledMaintenance == that.getScheduledMaintenance())
           && (this.exists == that.isExists());
    }
    return false;
  }

  /**
   * Mixes the fields in declaration order by multiplying by 1000003 and XORing in each field's
   * hash, with booleans adding 1231 or 1237.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.pop.hashCode();
    h *= 1000003;
    h ^= this.ipAddress.hashCode();
    h *= 1000003;
    h ^= this.maintenance ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit value into 32 bits by XORing its high half into its low half before the
    // cast. For 4294967297 (2^32 + 1) the high half is 1 and the low half is 1, so the result is
    // 0.
    h ^= (int) ((this.scheduledMaintenance >>> 32) ^ this.scheduledMaintenance);
    h *= 1000003;
    h ^= this.exists ? 1231 : 1237;
    return h;
  }

  @Override
  public Server.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Boxed Boolean and Long fields let build tell a never-set flag or scheduledMaintenance from a
   * real false or 0.
   */
  public static final class Builder extends Server.Builder {
    private String name;
    private String pop;
    private String ipAddress;
    private Boolean maintenance;
    private Long scheduledMaintenance;
    private Boolean exists;
    public Builder() {
    }
    /**
     * Reads every property from source through its getters, so the copied builder is already
     * complete and build succeeds with no further setters.
     */
    private Builder(Server source) {
      this.name = source.getName();
      this.pop = source.getPop();
      this.ipAddress = source.getIpAddress();
      this.maintenance = source.isMaintenance();
      this.scheduledMaintenance = source.getScheduledMaintenance();
      this.exists = source.isExists();
    }
    @Override
    public Server.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Server.Builder pop(String pop) {
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }
    @Override
    public Server.Builder ipAddress(String ipAddress) {
      if (ipAddress == null) {
        throw new NullPointerException("Null ipAddress");
      }
      this.ipAddress = ipAddress;
      return this;
    }
    @Override
    public Server.Builder maintenance(boolean maintenance) {
      this.maintenance = maintenance;
      return this;
    }
    @Override
    public Server.Builder scheduledMaintenance(long scheduledMaintenance) {
      this.scheduledMaintenance = scheduledMaintenance;
      return this;
    }
    @Override
    public Server.Builder exists(boolean exists) {
      this.exists = exists;
      return this;
    }
    @Override
    public Server build() {
      // Gathers every unset property into one message. A new Builder given only pop fails with
      // "Missing required properties: name ipAddress maintenance scheduledMaintenance exists".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ipAddress == null) {
        missing += " ipAddress";
      }
      if (this.maintenance == null) {
        missing += " maintenance";
      }
      if (this.scheduledMaintenance == null) {
        missing += " scheduledMaintenance";
      }
      if (this.exists == null) {
        missing += " exists";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed here, and the checks above make sure none of them is null.
      return new AutoValue_Server(
          this.name,
          this.pop,
          this.ipAddress,
          this.maintenance,
          this.scheduledMaintenance,
          this.exists);
    }
  }

}
