/*
 * Represents one VPN server read from JSON and passed between Android components in a Parcel, and
 * exposes it as a Server. Mapping uses the public field names, with JsonField overrides for
 * ip_address and scheduled_maintenance. The Parcel constructor and writeToParcel must keep the
 * same field order. Both end with the nested protocol list, which each JsonProtocol writes and
 * reads itself.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvano.vpn.models.Server;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonServer extends Server {

	/**
	 * Starts true, so a JSON object with no exists key still counts as existing. The Parcel path
	 * reads the stored byte back instead.
	 */
	public boolean exists = true;
	public String name;
	public String pop;
	@JsonField(name = "ip_address")
	public String ipAddress;
	public String city;
	public String country;
	public boolean maintenance;
	@JsonField(name = "scheduled_maintenance")
	public long scheduledMaintenance;
	public double latitude;
	public double longitude;
	public List<JsonProtocol> protocols;

	public JsonServer() {
		// Used by json mapper
	}

	public JsonServer(Parcel in) {
		name = in.readString();
		pop = in.readString();
		ipAddress = in.readString();
		city = in.readString();
		country = in.readString();
		maintenance = in.readByte() != 0;
		scheduledMaintenance = in.readLong();
		exists = in.readByte() != 0;
		latitude = in.readDouble();
		longitude = in.readDouble();
		// Rebuilds the list through JsonProtocol.CREATOR, and returns null when a null list was
		// written.
		protocols = in.createTypedArrayList(JsonProtocol.CREATOR);
	}

	@Override
	public boolean isExists() {
		return exists;
	}

	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	@Override
	public boolean isMaintenance() {
		return maintenance;
	}

	@Override
	public long getScheduledMaintenance() {
		return scheduledMaintenance;
	}

	@Override
	public String getName() {
		return name;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public String getPop() {
		return pop;
	}

	public List<JsonProtocol> getProtocols() {
		return protocols;
	}

	@Override
	public Server.Builder toBuilder() {
		return Server.builder().name(name).pop(pop).ipAddress(ipAddress).maintenance(maintenance)
				.scheduledMaintenance(scheduledMaintenance).exists(exists);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(pop);
		dest.writeString(ipAddress);
		dest.writeString(city);
		dest.writeString(country);
		dest.writeByte(maintenance ? (byte) 1 : (byte) 0);
		dest.writeLong(scheduledMaintenance);
		dest.writeByte(exists ? (byte) 1 : (byte) 0);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeTypedList(protocols);
	}

	public static final Parcelable.Creator<JsonServer> CREATOR = new Parcelable.Creator<JsonServer>() {
		@Override
		public JsonServer createFromParcel(Parcel source) {
			return new JsonServer(source);
		}

		@Override
		public JsonServer[] newArray(int size) {
			return new JsonServer[size];
		}
	};
}
