/*
 * Holds an IP address and its Location, filled from JSON by LoganSquare through the @JsonField
 * fields. As a Parcelable, it can be passed between Android components. The public no-argument
 * constructor serves JSON parsing, while CREATOR rebuilds instances from a Parcel through the
 * private constructor.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IpGeoResponse implements Parcelable
{
    @JsonField
    private String ip;
    @JsonField
    private Location location;

    public IpGeoResponse()
    {
    }

    private IpGeoResponse(Parcel in)
    {
        // Reads must follow the same order as writeToParcel, the ip string first and then the
        // location, or the fields get the wrong data.
        this.ip = in.readString();
        // Location's own class loader is passed so that the nested Parcelable can be unmarshalled.
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    public String getIp()
    {
        return ip;
    }

    public Location getLocation()
    {
        return location;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public void setLocation(Location location)
    {
        this.location = location;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.ip);
        // The location is written as a nested Parcelable, with the same flags forwarded to it.
        dest.writeParcelable(this.location, flags);
    }

    public static final Creator<IpGeoResponse> CREATOR = new Creator<IpGeoResponse>()
    {
        @Override
        public IpGeoResponse createFromParcel(Parcel source)
        {
            return new IpGeoResponse(source);
        }

        @Override
        public IpGeoResponse[] newArray(int size)
        {
            return new IpGeoResponse[size];
        }
    };
}
