/*
 * Adapts the VPN SDK's sign-in and sign-out calls to Completables: toSingle turns each SDK result
 * into a Single, its value is dropped, and errors pass through NetworkThrowableMapper.
 */
package com.velvivia.consumervpn.data.gateway.authentication

import com.cyvano.vpn.sdk.IVpnSdk
import com.velvivia.consumervpn.data.failure.map.NetworkThrowableMapper
import com.velvivia.consumervpn.data.util.onErrorMapThrowable
import com.velvivia.consumervpn.data.util.toSingle
import com.velvivia.consumervpn.domain.model.Credentials

import io.reactivex.Completable

/**
 * Signs the VPN SDK in and out.
 */
class ExternalAuthenticationGateway(
    private val vpnSdk: IVpnSdk
) : com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway {

    private val throwableMapper = NetworkThrowableMapper()

    /**
     * Only completion or a mapped error reaches the caller; the SDK's login result is discarded.
     */
    override fun authenticate(credentials: Credentials): Completable =
        vpnSdk.login(credentials.username, credentials.password).toSingle().ignoreElement()
            .onErrorMapThrowable(throwableMapper::mapThrowable)

    /**
     * Errors are mapped the same way as for sign-in.
     */
    override fun logout(): Completable =
        vpnSdk.logout().toSingle().ignoreElement().onErrorMapThrowable(throwableMapper::mapThrowable)
}
