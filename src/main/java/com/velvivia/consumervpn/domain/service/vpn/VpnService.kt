package com.velvivia.consumervpn.domain.service.vpn

import com.cyvano.vpn.core.VpnState

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Connects the VPN to the chosen location with the stored settings, and ends it.
 */
interface VpnService {

    fun connect(): Completable

    fun disconnect(): Completable

    /** The state now and at each change. */
    fun connectionState(): Observable<VpnState>
}
