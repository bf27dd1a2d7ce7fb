/*
 * Makes PopJoin Parcelable: writeToParcel stores pop and ping as nested Parcelables, followed by
 * the server count, and CREATOR reads them back in the same order.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

final class AutoValue_PopJoin extends $AutoValue_PopJoin {
  public static final Parcelable.Creator<AutoValue_PopJoin> CREATOR = new Parcelable.Creator<AutoValue_PopJoin>() {
    @Override
    public AutoValue_PopJoin createFromParcel(Parcel in) {
      // The PopJoin class loader is used to create the nested Pop and Ping; if either one reads
      // back as null, the constructor throws NullPointerException.
      return new AutoValue_PopJoin((Pop) in.readParcelable(PopJoin.class.getClassLoader()), (Ping) in.readParcelable(PopJoin.class.getClassLoader()), in.readInt());
    }

    @Override
    public AutoValue_PopJoin[] newArray(int size) {
      return new AutoValue_PopJoin[size];
    }
  };

  public AutoValue_PopJoin(Pop pop, Ping ping, final int serverCount) {
    super(pop, ping, serverCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.getPop(), flags);
    dest.writeParcelable(this.getPing(), flags);
    dest.writeInt(this.getServerCount());
  }
}
