/*
 * Holds a geolocation answer's country code, city and coordinates. LoganSquare fills the public
 * fields from JSON, taking countryCode from country_code, and the Parcelable methods copy the same
 * four fields through a Parcel.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Where an IP address is.
 */
@JsonObject
public class Location implements Parcelable {

    @JsonField(name = "country_code")
    public String countryCode;

    @JsonField
    public String city;

    @JsonField
    public double latitude;

    @JsonField
    public double longitude;

    /**
     * LoganSquare needs a public no-argument constructor, and declaring the private Parcel
     * constructor would otherwise leave none.
     */
    public Location() {
    }

    /**
     * Reads in the order writeToParcel writes: country code, city, latitude, longitude. Changing
     * one order without the other swaps values without any error.
     */
    private Location(Parcel in) {
        countryCode = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
