/*
 * Makes ServerJoin Parcelable: the write order is server, capacityAverage, ping, and CREATOR must
 * read in exactly that order, because the parcel data carries no field names.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

final class AutoValue_ServerJoin extends $AutoValue_ServerJoin {
  public static final Parcelable.Creator<AutoValue_ServerJoin> CREATOR = new Parcelable.Creator<AutoValue_ServerJoin>() {
    @Override
    public AutoValue_ServerJoin createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so reading server, then the int, then ping lines
      // up with writeToParcel; a nested value that reads back as null makes the constructor throw.
      return new AutoValue_ServerJoin((Server) in.readParcelable(ServerJoin.class.getClassLoader()), in.readInt(), (Ping) in.readParcelable(ServerJoin.class.getClassLoader()));
    }

    @Override
    public AutoValue_ServerJoin[] newArray(int size) {
      return new AutoValue_ServerJoin[size];
    }
  };

  public AutoValue_ServerJoin(Server server, final int capacityAverage, Ping ping) {
    super(server, capacityAverage, ping);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.getServer(), flags);
    dest.writeInt(this.getCapacityAverage());
    dest.writeParcelable(this.getPing(), flags);
  }
}
