package com.velvivia.consumervpn.domain.repository

/**
 * Keeps the VPN settings: the protocol ("openvpn_udp", "openvpn_tcp", "ikev2" or "wireguard"), the
 * port (0 for any), scramble, auto-reconnect and connecting at start-up.
 */
interface GeneralConnectionSettingsRepository {
    var protocol: String
    var port: Int
    var scramble: Boolean
    var autoReconnect: Boolean
    var connectAtStartup: Boolean
}
