package com.cyvano.vpn.http.api

/**
 * Where the device's public address is.
 */
interface GeoInfo {
    var geoCity: String?
    var geoCountryCode: String
    var geoIp: String
    var geoLatitude: Double
    var geoLongitude: Double
}
