/*
 * Adds Android Parcel support to the Capacity value: writeToParcel writes server, protocol and
 * capacity in that order, and CREATOR reads them back in the same order to rebuild an instance.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Capacity extends $AutoValue_Capacity {
  public static final Parcelable.Creator<AutoValue_Capacity> CREATOR = new Parcelable.Creator<AutoValue_Capacity>() {
    @Override
    public AutoValue_Capacity createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the two readInt calls yield protocol and then
      // capacity, matching the write order.
      return new AutoValue_Capacity(in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public AutoValue_Capacity[] newArray(int size) {
      return new AutoValue_Capacity[size];
    }
  };

  public AutoValue_Capacity(String server, int protocol, final int capacity) {
    super(server, protocol, capacity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getServer());
    dest.writeInt(this.getProtocol());
    dest.writeInt(this.getCapacity());
  }
}
