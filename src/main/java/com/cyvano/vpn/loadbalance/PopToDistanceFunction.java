/*
 * Computes, with the haversine formula, how far a pop lies from the latitude and longitude that
 * GeoInfo reports. It returns the pop paired with that distance in kilometres.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.models.Pop;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * The great-circle distance from where GeoInfo places the device to a pop.
 */
public class PopToDistanceFunction implements Func1<PopJoin, PopDistance> {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private final GeoInfo geoSettings;

    @Inject
    public PopToDistanceFunction(GeoInfo geoSettings) {
        this.geoSettings = geoSettings;
    }

    @Override
    public PopDistance call(PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        double lat1 = Math.toRadians(geoSettings.getGeoLatitude());
        double lat2 = Math.toRadians(pop.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(pop.getLongitude() - geoSettings.getGeoLongitude());
        // a is the haversine of the central angle. For example, two points one degree of latitude
        // apart on one meridian give about 111.2 km.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Math.min clamps rounding drift above 1, so asin cannot return NaN for nearly antipodal
        // points.
        return new PopDistance(popJoin, 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
