/*
 * Lets a Server value pass through an Android Parcel. writeToParcel writes name, pop, ipAddress,
 * maintenance, scheduledMaintenance and exists in that order, and CREATOR reads them back in the
 * same order into a new object.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Server extends $AutoValue_Server {

  public AutoValue_Server(
    String name,
    String pop,
    String ipAddress,
    boolean maintenance,
    long scheduledMaintenance,
    boolean exists) {
    super(name, pop, ipAddress, maintenance, scheduledMaintenance, exists);
  }

  public static final Parcelable.Creator<AutoValue_Server> CREATOR = new Parcelable.Creator<AutoValue_Server>() {
    @Override
    public AutoValue_Server createFromParcel(Parcel in) {
      // Each boolean was written as 1 or 0, so comparing to 1 restores it. The long is read with
      // readLong to match writeLong, and any change to the write order must be made here too.
      return new AutoValue_Server(
        in.readString(),
        in.readString(),
        in.readString(),
        in.readInt() == 1,
        in.readLong(),
        in.readInt() == 1
      );
    }

    @Override
    public AutoValue_Server[] newArray(int size) {
      return new AutoValue_Server[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getPop());
    dest.writeString(getIpAddress());
    dest.writeInt(isMaintenance() ? 1 : 0);
    dest.writeLong(getScheduledMaintenance());
    dest.writeInt(isExists() ? 1 : 0);
  }
}
