/*
 * Makes Pop parcelable. writeToParcel writes the six fields in a fixed order, and CREATOR reads
 * them back into a new AutoValue_Pop, which passes them to $AutoValue_Pop.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel fields are read positionally: name, city, country, country code, latitude, longitude.
 */
final class AutoValue_Pop extends $AutoValue_Pop {

  public AutoValue_Pop(
    String name,
    String city,
    String country,
    String countryCode,
    double latitude,
    double longitude) {
    super(name, city, country, countryCode, latitude, longitude);
  }

  public static final Parcelable.Creator<AutoValue_Pop> CREATOR = new Parcelable.Creator<AutoValue_Pop>() {
    @Override
    public AutoValue_Pop createFromParcel(Parcel in) {
      return new AutoValue_Pop(
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readDouble(),
        in.readDouble()
      );
    }

    @Override
    public AutoValue_Pop[] newArray(int size) {
      return new AutoValue_Pop[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match the reads in createFromParcel exactly; swapping two writes would
    // silently swap fields such as latitude and longitude on the receiving side.
    dest.writeString(getName());
    dest.writeString(getCity());
    dest.writeString(getCountry());
    dest.writeString(getCountryCode());
    dest.writeDouble(getLatitude());
    dest.writeDouble(getLongitude());
  }
}
