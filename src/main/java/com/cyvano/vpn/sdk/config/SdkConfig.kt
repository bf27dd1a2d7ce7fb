package com.cyvano.vpn.sdk.config

/**
 * The settings the app hands the SDK: the VPN API (apiHost is a format string whose %s takes an
 * endpoint), its key and the client name, the IP geolocation address and the OpenVPN CA.
 */
class SdkConfig @JvmOverloads constructor(
    val apiHost: String,
    val apiKey: String,
    val client: String,
    val ipGeoUrl: String = String.format(apiHost, "v1/ipgeo"),
    val openVpnCa: String = ""
)
