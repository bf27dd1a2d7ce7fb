package com.cyvano.vpn.core.connection

/**
 * How to connect: the VPN protocol ("openvpn", "ikev2" or "wireguard"); for OpenVPN its transport
 * ("udp" or "tcp"), port (0 for any) and scramble; and what stays outside the tunnel.
 */
data class VpnConfiguration(
    val vpnProtocol: String,
    val transport: String = "udp",
    val port: Int = 0,
    val scramble: Boolean = false,
    val localLanAllowed: Boolean = false,
    val splitTunnelApps: List<String> = emptyList(),
    val overrideMobileMtu: Boolean = false
)
