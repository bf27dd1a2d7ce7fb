package com.cyvano.vpn.http.api

import com.cyvano.http.api.Configuration

/**
 * The VPN API: apiHost is a format string whose %s takes an endpoint. openVpnCa is the CA
 * certificate (PEM) that OpenVPN connections trust.
 */
class VpnApiConfiguration @JvmOverloads constructor(
    val apiHost: String,
    val apiKey: String,
    val client: String,
    val apiLoginEndpoint: String = "v1/login",
    val apiLogoutEndpoint: String = "v1/logout",
    val apiTokenRefreshEndpoint: String = "v1/token/refresh",
    val apiServersEndpoint: String = "v1/servers",
    val apiProtocolsEndpoint: String = "v1/protocols",
    val openVpnCa: String = ""
) : Configuration
