/*
 * Lets a Favorite value, made of a name, a favoriteName and an int protocol, pass through an
 * Android Parcel. writeToParcel writes the three values in the order the constructor takes them,
 * and CREATOR reads them back in that same order, so the two must be changed together.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Favorite extends $AutoValue_Favorite {

  public AutoValue_Favorite(
    String name,
    String favoriteName,
    int protocol) {
    super(name, favoriteName, protocol);
  }

  public static final Parcelable.Creator<AutoValue_Favorite> CREATOR = new Parcelable.Creator<AutoValue_Favorite>() {
    @Override
    public AutoValue_Favorite createFromParcel(Parcel in) {
      return new AutoValue_Favorite(
        in.readString(),
        in.readString(),
        in.readInt()
      );
    }

    @Override
    public AutoValue_Favorite[] newArray(int size) {
      return new AutoValue_Favorite[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getFavoriteName());
    dest.writeInt(getProtocol());
  }
}
