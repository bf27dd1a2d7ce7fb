/*
 * A connection to one server in one of three engine forms: an OpenVPN profile, an IKEv2 settings
 * bundle or a WireGuard config, each carrying the server it targets.
 */
package com.cyvano.vpn.core.connection

import android.os.Bundle
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.module.openvpn.api.profile.LegacyOpenVpnProfile
import com.wireguard.config.Config

/**
 * What one engine needs to connect to a server.
 */
sealed class VpnConnection(val server: Server) {
    class OpenVpn(server: Server, val profile: LegacyOpenVpnProfile) : VpnConnection(server)
    class Ikev2(server: Server, val profile: Bundle) : VpnConnection(server)
    class WireGuard(server: Server, val config: Config) : VpnConnection(server)
}
