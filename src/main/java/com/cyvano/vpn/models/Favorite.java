/*
 * Favorite values are created through builder(), which returns a $AutoValue_Favorite builder. Each
 * value pairs a name with a favoriteName and a protocol id, and can be passed in a Parcel.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

/**
 * An item the user marked as a favorite, for one protocol id.
 */
public abstract class Favorite implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Favorite.Builder();
    }

    public abstract String getName();

    public abstract String getFavoriteName();

    public abstract int getProtocol();

    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder favoriteName(String favoriteName);

        public abstract Builder protocol(int protocol);

        public abstract Favorite build();
    }
}
