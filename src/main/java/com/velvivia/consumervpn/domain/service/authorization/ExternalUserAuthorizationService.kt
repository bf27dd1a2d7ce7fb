/*
 * Passes expiry checks and refresh scheduling straight to the authorization gateway. For a token
 * refresh, it first supplies the stored credentials.
 */
package com.velvivia.consumervpn.domain.service.authorization

import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.service.authorization.failure.UserNotAuthorizedFailure

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The VPN session's expiry and renewal, through the authorization gateway.
 */
open class ExternalUserAuthorizationService(
    private val credentialsRepository: CredentialsRepository,
    private val externalAuthorizationGateway: ExternalAuthorizationGateway
) : UserAuthorizationService {

    /**
     * The result comes entirely from the gateway; nothing is cached here.
     */
    override fun isAccountExpired(): Single<Boolean> = externalAuthorizationGateway.isAccountExpired()

    /**
     * With no stored credentials, the refresh fails with UserNotAuthorizedFailure before the
     * gateway is called.
     */
    override fun refreshToken(): Completable = credentialsRepository.getCredentials()
        .switchIfEmpty(Single.error(UserNotAuthorizedFailure()))
        .flatMapCompletable { externalAuthorizationGateway.refreshToken(it) }

    /**
     * Cancel and schedule are separate calls; the caller decides their order.
     */
    override fun cancelScheduledRefreshToken(): Completable = externalAuthorizationGateway.cancelScheduledRefreshToken()

    override fun scheduleRefreshToken(): Completable = externalAuthorizationGateway.scheduleRefreshToken()
}
