/*
 * A protocol configuration, created through builder(). The name, transport protocol, port, cipher
 * and scramble settings describe the connection, while hostname and remote id may be null.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;
import androidx.annotation.Nullable;

/**
 * One protocol configuration: a VPN protocol name with its transport, port, cipher and scramble settings.
 */
public abstract class Protocol implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Protocol.Builder();
    }

    /**
     * This is the id that favorites and capacity rows refer to; UpdateDatabase copies each
     * JsonProtocol id into a Capacity row.
     */
    public abstract int getId();

    public abstract String getName();

    public abstract String getCipher();

    public abstract int getPort();

    public abstract String getProtocol();

    public abstract boolean isScrambleEnabled();

    public abstract String getScrambleWord();

    @Nullable
    public abstract String getHostname();

    @Nullable
    public abstract String getRemoteId();

    public abstract static class Builder {
        public abstract Builder id(int id);

        public abstract Builder name(String name);

        public abstract Builder cipher(String cipher);

        public abstract Builder port(int port);

        public abstract Builder protocol(String protocol);

        public abstract Builder scrambleEnabled(boolean scrambleEnabled);

        public abstract Builder scrambleWord(String scrambleWord);

        public abstract Builder hostname(@Nullable String hostname);

        public abstract Builder remoteId(@Nullable String remoteId);

        public abstract Protocol build();
    }
}
