/*
 * Adds Android Parcel support to the protocol value. writeToParcel flattens all nine properties in
 * constructor order, and CREATOR reads them back in the same order to rebuild the object. Booleans
 * travel as ints, and each nullable string comes with a presence flag, so reads and writes must
 * stay matched field by field.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Protocol extends $AutoValue_Protocol {

  public AutoValue_Protocol(
    int id,
    String name,
    String cipher,
    int port,
    String protocol,
    boolean scrambleEnabled,
    String scrambleWord,
    @Nullable String hostname,
    @Nullable String remoteId) {
    super(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname, remoteId);
  }

  public static final Parcelable.Creator<AutoValue_Protocol> CREATOR = new Parcelable.Creator<AutoValue_Protocol>() {
    @Override
    public AutoValue_Protocol createFromParcel(Parcel in) {
      // Java evaluates the arguments left to right, which keeps these reads lined up with the
      // writes in writeToParcel. A nullable string is read only after a 0 flag, and a 1 flag
      // yields null.
      return new AutoValue_Protocol(
        in.readInt(),
        in.readString(),
        in.readString(),
        in.readInt(),
        in.readString(),
        in.readInt() == 1,
        in.readString(),
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_Protocol[] newArray(int size) {
      return new AutoValue_Protocol[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getName());
    dest.writeString(getCipher());
    dest.writeInt(getPort());
    dest.writeString(getProtocol());
    // Written as 1 or 0, and the reader treats only 1 as true.
    dest.writeInt(isScrambleEnabled() ? 1 : 0);
    dest.writeString(getScrambleWord());
    // Nullable values are preceded by a flag: 1 for null, 0 for a present value
    if (getHostname() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getHostname());
    }
    if (getRemoteId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getRemoteId());
    }
  }
}
