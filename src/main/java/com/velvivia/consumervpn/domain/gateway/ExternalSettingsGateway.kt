package com.velvivia.consumervpn.domain.gateway

import io.reactivex.Single

/**
 * What the VPN offers to choose from.
 */
interface ExternalSettingsGateway {

    /** The ports a protocol ("openvpn_udp", "openvpn_tcp", "ikev2", "wireguard") can use. */
    fun getAvailablePorts(protocol: String, scramble: Boolean): Single<List<Int>>
}
