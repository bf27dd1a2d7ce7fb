/*
 * Holds one protocol entry's connection settings in final fields: an id, name, cipher, port,
 * protocol string, scramble flag and word, and an optional hostname and remote id. It gives these
 * values equality, hashing and a readable string based on their contents. The constructor turns
 * away null for every non-nullable string, so the getters, equals and hashCode can call methods on
 * those fields without checking. The nested Builder gathers the same values one setter at a time.
 * Its build method checks that every required property was set, then makes an AutoValue_Protocol,
 * which adds Parcel support on top of this class.
 */
package com.cyvano.vpn.models;

import androidx.annotation.Nullable;

abstract class $AutoValue_Protocol extends Protocol {

  private final int id;
  private final String name;
  private final String cipher;
  private final int port;
  private final String protocol;
  private final boolean scrambleEnabled;
  private final String scrambleWord;
  private final String hostname;
  private final String remoteId;

  /**
   * Only hostname and remoteId may be null. The strings are checked in parameter order, so when
   * several are null the exception names the first one: a null name and a null cipher give "Null
   * name".
   */
  public $AutoValue_Protocol(
      int id,
      String name,
      String cipher,
      int port,
      String protocol,
      boolean scrambleEnabled,
      String scrambleWord,
      @Nullable String hostname,
      @Nullable String remoteId) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (cipher == null) {
      throw new NullPointerException("Null cipher");
    }
    this.cipher = cipher;
    this.port = port;
    if (protocol == null) {
      throw new NullPointerException("Null protocol");
    }
    this.protocol = protocol;
    this.scrambleEnabled = scrambleEnabled;
    if (scrambleWord == null) {
      throw new NullPointerException("Null scrambleWord");
    }
    this.scrambleWord = scrambleWord;
    this.hostname = hostname;
    this.remoteId = remoteId;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCipher() {
    return cipher;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String getProtocol() {
    return protocol;
  }

  @Override
  public boolean isScrambleEnabled() {
    return scrambleEnabled;
  }

  @Override
  public String getScrambleWord() {
    return scrambleWord;
  }

  @Nullable
  @Override
  public String getHostname() {
    return hostname;
  }

  @Nullable
  @Override
  public String getRemoteId() {
    return remoteId;
  }

  @Override
  public String toString() {
    return "Protocol{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "cipher=" + cipher + ", "
        + "port=" + port + ", "
        + "protocol=" + protocol + ", "
        + "scrambleEnabled=" + scrambleEnabled + ", "
        + "scrambleWord=" + scrambleWord + ", "
        + "hostname=" + hostname + ", "
        + "remoteId=" + remoteId
        + "}";
  }

  /**
   * Matches any Protocol, not just this class, and reads the other side through its getters. The
   * two nullable fields count as equal when both are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Protocol) {
      Protocol that = (Protocol) o;
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.cipher.equals(that.getCipher()))
           && (this.port == that.getPort())
           && (this.protocol.equals(that.getProtocol()))
           && (this.scrambleEnabled == that.isScrambleEnabled())
           && (this.scrambleWord.equals(that.getScrambleWord()))
           && ((this.hostname == null) ? (that.getHostname() == null) : this.hostname.equals(that.getHostname()))
           && ((this.remoteId == null) ? (that.getRemoteId() == null) : this.remoteId.equals(that.getRemoteId()));
    }
    return false;
  }

  /**
   * Folds each field into h in declaration order by multiplying by 1000003 and XORing in that
   * field's hash, and int overflow simply wraps. Booleans add 1231 or 1237, and a null hostname or
   * remoteId adds 0. This keeps equal objects on equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // For id 5 the first steps give h = 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.cipher.hashCode();
    h *= 1000003;
    h ^= this.port;
    h *= 1000003;
    h ^= this.protocol.hashCode();
    h *= 1000003;
    h ^= this.scrambleEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= this.scrambleWord.hashCode();
    h *= 1000003;
    h ^= (hostname == null) ? 0 : this.hostname.hashCode();
    h *= 1000003;
    h ^= (remoteId == null) ? 0 : this.remoteId.hashCode();
    return h;
  }

  public static final class Builder extends Protocol.Builder {
    /**
     * Boxed Integer and Boolean fields let build tell an unset id, port or scrambleEnabled (null)
     * from a real 0 or false.
     */
    private Integer id;
    private String name;
    private String cipher;
    private Integer port;
    private String protocol;
    private Boolean scrambleEnabled;
    private String scrambleWord;
    private String hostname;
    private String remoteId;
    public Builder() {
    }
    @Override
    public Protocol.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public Protocol.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Protocol.Builder cipher(String cipher) {
      if (cipher == null) {
        throw new NullPointerException("Null cipher");
      }
      this.cipher = cipher;
      return this;
    }
    @Override
    public Protocol.Builder port(int port) {
      this.port = port;
      return this;
    }
    @Override
    public Protocol.Builder protocol(String protocol) {
      if (protocol == null) {
        throw new NullPointerException("Null protocol");
      }
      this.protocol = protocol;
      return this;
    }
    @Override
    public Protocol.Builder scrambleEnabled(boolean scrambleEnabled) {
      this.scrambleEnabled = scrambleEnabled;
      return this;
    }
    @Override
    public Protocol.Builder scrambleWord(String scrambleWord) {
      if (scrambleWord == null) {
        throw new NullPointerException("Null scrambleWord");
      }
      this.scrambleWord = scrambleWord;
      return this;
    }
    @Override
    public Protocol.Builder hostname(String hostname) {
      this.hostname = hostname;
      return this;
    }
    @Override
    public Protocol.Builder remoteId(String remoteId) {
      this.remoteId = remoteId;
      return this;
    }
    @Override
    public Protocol build() {
      // Appends the name of each unset required property, so a single exception lists all of them.
      // A builder given only a name fails with "Missing required properties: id cipher port
      // protocol scrambleEnabled scrambleWord".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.cipher == null) {
        missing += " cipher";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.scrambleEnabled == null) {
        missing += " scrambleEnabled";
      }
      if (this.scrambleWord == null) {
        missing += " scrambleWord";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id, port and scrambleEnabled are unboxed here, and the checks above make sure they are
      // non-null. hostname and remoteId pass through as set, or as null if never set.
      return new AutoValue_Protocol(
          this.id,
          this.name,
          this.cipher,
          this.port,
          this.protocol,
          this.scrambleEnabled,
          this.scrambleWord,
          this.hostname,
          this.remoteId);
    }
  }

}
