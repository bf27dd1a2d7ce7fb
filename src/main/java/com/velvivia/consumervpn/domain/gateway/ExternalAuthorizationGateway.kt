package com.velvivia.consumervpn.domain.gateway

import com.velvivia.consumervpn.domain.model.Credentials

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Use this [ExternalAuthorizationGateway] contract to
 * manage the authorization of the external services.
 */
interface ExternalAuthorizationGateway {

    /**
     * Checks if the accessToken is valid or not.
     *
     * @return a [Single] with value false if accessToken is invalid.
     */
    fun isAccessTokenValid(): Single<Boolean>

    /**
     * Reports account expiry as a Single. Callers must subscribe to get the value, and failures
     * arrive as the Single's error.
     */
    fun isAccountExpired(): Single<Boolean>

    /**
     * Use this method to refresh the account credentials
     */
    fun refreshToken(credentials: Credentials): Completable

    /**
     * Schedule the refreshToken method
     */
    fun scheduleRefreshToken(): Completable

    /**
     * Cancel all previously scheduled refresh work
     */
    fun cancelScheduledRefreshToken(): Completable
}
