package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.Configuration

/**
 * The address of the IP geolocation service.
 */
class IpGeoConfiguration(val url: String) : Configuration
