package com.cyvano.vpn.core.connection

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import javax.inject.Inject
import rx.Observable

/**
 * Where the device's public address is: located again whenever the tunnel changes it.
 */
class VpnGeoManager @Inject constructor(private val geoInfo: GeoInfo, private val fetchIpGeo: FetchIpGeo) {

    /** Locates the address anew; on failure the last known place stays. */
    fun update(): Observable<GeoInfo> = fetchIpGeo.execute()
        .map { geoInfo }
        .onErrorReturn { error ->
            TimberBreeze.w(error, "IP geolocation failed")
            geoInfo
        }
}
