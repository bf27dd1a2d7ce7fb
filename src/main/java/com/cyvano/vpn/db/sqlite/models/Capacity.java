/*
 * Describes one server's load for one protocol id as a Parcelable value with abstract getters.
 * builder() returns the generated $AutoValue_Capacity.Builder; set server, protocol and capacity,
 * then call build().
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

/**
 * The load of one server for one protocol id.
 */
public abstract class Capacity implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Capacity.Builder();
    }

    public abstract String getServer();

    public abstract int getProtocol();

    public abstract int getCapacity();

    public abstract static class Builder {
        public abstract Builder server(String server);

        public abstract Builder protocol(int protocol);

        public abstract Builder capacity(int capacity);

        public abstract Capacity build();
    }
}
