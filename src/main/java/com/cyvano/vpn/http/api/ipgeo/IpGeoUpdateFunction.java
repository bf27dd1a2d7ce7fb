/*
 * Copies the IP, country code, city and coordinates of a geolocation answer into GeoInfo.
 * FetchIpGeo runs it through doOnNext.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.GeoInfo;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Stores a geolocation answer in GeoInfo.
 */
public class IpGeoUpdateFunction implements Action1<IpGeoResponse> {

    private final GeoInfo geoInfo;

    @Inject
    public IpGeoUpdateFunction(GeoInfo geoInfo) {
        this.geoInfo = geoInfo;
    }

    @Override
    public void call(IpGeoResponse response) {
        // With a null location, the country code step throws after the IP has already been stored.
        Location location = response.getLocation();
        geoInfo.setGeoIp(response.getIp());
        geoInfo.setGeoCountryCode(location.countryCode);
        geoInfo.setGeoCity(location.city);
        geoInfo.setGeoLatitude(location.latitude);
        geoInfo.setGeoLongitude(location.longitude);
    }
}
