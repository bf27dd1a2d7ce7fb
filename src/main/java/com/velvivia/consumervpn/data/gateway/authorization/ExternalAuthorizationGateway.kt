package com.velvivia.consumervpn.data.gateway.authorization

import androidx.work.WorkManager

import com.cyvano.vpn.sdk.IVpnSdk
import com.velvivia.consumervpn.data.util.onErrorMapThrowable
import com.velvivia.consumervpn.data.util.toSingle
import com.velvivia.consumervpn.domain.model.Credentials

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The VPN SDK's session: token validity, account expiry and token refresh. Subclasses schedule the
 * refresh work on the WorkManager.
 */
abstract class ExternalAuthorizationGateway(
    private val vpnSdk: IVpnSdk,
    workManager: WorkManager
) : com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway {

    private val throwableMapper = LocalThrowableMapper()

    override fun isAccessTokenValid(): Single<Boolean> = vpnSdk.isAccessTokenValid().toSingle()

    override fun isAccountExpired(): Single<Boolean> = vpnSdk.isAccountExpired().toSingle()

    /** The SDK renews its session with the credentials it signed in with. */
    override fun refreshToken(credentials: Credentials): Completable =
        vpnSdk.refreshToken().toSingle().ignoreElement().onErrorMapThrowable(throwableMapper::mapThrowable)
}
