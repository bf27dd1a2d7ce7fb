package com.velvivia.consumervpn.domain.service.authorization

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementations decide account expiry and manage when authorization tokens get refreshed.
 */
interface UserAuthorizationService {

    /**
     * Checks if the user's account is expired based on the available credentials
     */
    fun isAccountExpired(): Single<Boolean>

    /**
     * Requests an Authorization token refresh.
     */
    fun refreshToken(): Completable

    fun cancelScheduledRefreshToken(): Completable

    fun scheduleRefreshToken(): Completable
}
