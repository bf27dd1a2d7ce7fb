package com.cyvano.vpn.models;

import android.os.Parcelable;

/**
 * The last measured ping of a server or pop, by name.
 */
public abstract class Ping implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Ping.Builder();
    }

    public abstract String getName();

    public abstract int getPing();

    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder ping(int ping);

        public abstract Ping build();
    }
}
