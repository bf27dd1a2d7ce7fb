/*
 * Describes one protocol a server offers, filled in two ways. LoganSquare maps JSON into its
 * public fields, and Android's Parcel machinery copies it between components. writeToParcel and
 * the Parcel constructor must handle the same ten fields in the same order, because a Parcel
 * carries no field names. A new field has to be added at the same position in both.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvano.vpn.models.Protocol;

/**
 * NONPRIVATE_FIELDS makes the mapper read each public field under its own name, so JsonField is
 * needed only where the JSON key differs from the field name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonProtocol extends Protocol {

	@JsonField(name = "ikev2_hostname")
	public String hostname = "";
	@JsonField(name = "ikev2_remote_id")
	public String remoteId = "";
	public int id;
	public int capacity;
	public String name;
	public String cipher;
	public int port;
	public String protocol;
	@JsonField(name = "scramble_enabled")
	public boolean scrambleEnabled;
	@JsonField(name = "scramble_word")
	public String scrambleWord;

	public JsonProtocol() {
		// Used by json mapper
	}

	public JsonProtocol(Parcel in) {
		id = in.readInt();
		capacity = in.readInt();
		name = in.readString();
		cipher = in.readString();
		port = in.readInt();
		protocol = in.readString();
		// The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
		scrambleEnabled = in.readByte() != 0;
		scrambleWord = in.readString();
		hostname = in.readString();
		remoteId = in.readString();
	}

	@Override
	public int getId() {
		return id;
	}

	public int getCapacity() {
		return capacity;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getCipher() {
		return cipher;
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public String getProtocol() {
		return protocol;
	}

	@Override
	public boolean isScrambleEnabled() {
		return scrambleEnabled;
	}

	@Override
	public String getScrambleWord() {
		return scrambleWord;
	}

	@Override
	public String getHostname() {
		return hostname;
	}

	@Override
	public String getRemoteId() {
		return remoteId;
	}


	@Override
    public int describeContents() {
        return 0;
    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(capacity);
        dest.writeString(name);
        dest.writeString(cipher);
        dest.writeInt(port);
        dest.writeString(protocol);
        dest.writeByte(scrambleEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(scrambleWord);
        dest.writeString(hostname);
        dest.writeString(remoteId);
	}

	public static final Parcelable.Creator<JsonProtocol> CREATOR = new Parcelable.Creator<JsonProtocol>() {
        @Override
        public JsonProtocol createFromParcel(Parcel source) {
            return new JsonProtocol(source);
        }

        @Override
        public JsonProtocol[] newArray(int size) {
            return new JsonProtocol[size];
        }
    };
}
