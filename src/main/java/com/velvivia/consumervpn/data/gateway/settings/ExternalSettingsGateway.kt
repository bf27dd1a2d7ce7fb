/*
 * Asks the VPN SDK which ports a protocol allows and returns them ascending, without duplicates.
 */
package com.velvivia.consumervpn.data.gateway.settings

import com.cyvano.vpn.sdk.IVpnSdk
import com.velvivia.consumervpn.data.gateway.connection.toVpnConfiguration
import com.velvivia.consumervpn.data.util.toSingle

import io.reactivex.Single

/**
 * The ports the SDK's protocols offer.
 */
class ExternalSettingsGateway(
    private val vpnSdk: IVpnSdk
) : com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway {

    override fun getAvailablePorts(protocol: String, scramble: Boolean): Single<List<Int>> {
        // The 0 port only fills the configuration; the SDK query uses its protocol, transport and
        // scramble.
        val configuration = toVpnConfiguration(protocol, 0, scramble)
        // For example, SDK ports [443, 1194, 443] come out as [443, 1194].
        return vpnSdk.getAvailablePorts(configuration.vpnProtocol, configuration.transport, configuration.scramble)
            .toSingle().map { it.distinct().sorted() }
    }
}
