package com.cyvano.vpn.core.connection

/**
 * How to connect: the VPN protocol ("openvpn", "ikev2" or "wireguard"); for OpenVPN its transport
 * ("udp" or "tcp"), port (0 for any) and scramble; what stays outside the tunnel; and whether an
 * engine that stops without being asked is started again.
 */
data class VpnConfiguration @JvmOverloads constructor(
    val vpnProtocol: String,
    val transport: String = "udp",
    val port: Int = 0,
    val scramble: Boolean = false,
    val localLanAllowed: Boolean = false,
    val splitTunnelApps: List<String> = emptyList(),
    val overrideMobileMtu: Boolean = false,
    val autoReconnect: Boolean = false
)
