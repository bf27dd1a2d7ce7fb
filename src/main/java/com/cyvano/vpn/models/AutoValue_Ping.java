/*
 * Lets a Ping value, a name plus an int ping, travel through an Android Parcel. writeToParcel
 * writes the name and then the int, and CREATOR reads them back in exactly that order to rebuild
 * the value.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Ping extends $AutoValue_Ping {

  public AutoValue_Ping(
    String name,
    int ping) {
    super(name, ping);
  }

  public static final Parcelable.Creator<AutoValue_Ping> CREATOR = new Parcelable.Creator<AutoValue_Ping>() {
    @Override
    public AutoValue_Ping createFromParcel(Parcel in) {
      return new AutoValue_Ping(
        in.readString(),
        in.readInt()
      );
    }

    @Override
    public AutoValue_Ping[] newArray(int size) {
      return new AutoValue_Ping[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeInt(getPing());
  }
}
