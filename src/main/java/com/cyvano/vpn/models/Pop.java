/*
 * A pop's name, place and coordinates, created through builder(). The name is the key that
 * Server.getPop refers to. Latitude and longitude are in degrees, which PopToDistanceFunction
 * converts to radians.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

/**
 * A point of presence: a named location that groups servers.
 */
public abstract class Pop implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Pop.Builder();
    }

    public abstract String getName();

    public abstract String getCity();

    public abstract String getCountry();

    public abstract String getCountryCode();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder city(String city);

        public abstract Builder country(String country);

        public abstract Builder countryCode(String countryCode);

        public abstract Builder latitude(double latitude);

        public abstract Builder longitude(double longitude);

        public abstract Pop build();
    }
}
