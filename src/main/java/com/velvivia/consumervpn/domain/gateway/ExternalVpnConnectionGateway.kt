package com.velvivia.consumervpn.domain.gateway

import com.cyvano.vpn.core.VpnState
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.ServerLocation

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The VPN connection.
 */
interface ExternalVpnConnectionGateway {

    /**
     * Fails with VpnNotPreparedFailure while the system has not allowed this app a VPN; with
     * autoReconnect, a connection that drops unasked is made again.
     */
    fun connect(
        credentials: Credentials,
        location: ServerLocation,
        protocol: String,
        port: Int,
        scramble: Boolean,
        autoReconnect: Boolean
    ): Completable

    fun disconnect(): Completable

    /** The state now and at each change. */
    fun connectionState(): Observable<VpnState>
}
