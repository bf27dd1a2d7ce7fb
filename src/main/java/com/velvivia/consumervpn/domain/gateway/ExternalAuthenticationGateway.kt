package com.velvivia.consumervpn.domain.gateway

import com.velvivia.consumervpn.domain.model.Credentials

import io.reactivex.Completable

/**
 * Use this [ExternalAuthenticationGateway] contract to
 * manage the authentication of the external services.
 */
interface ExternalAuthenticationGateway {

    /**
     * Authenticate.
     * @param credentials the user credentials data
     */
    fun authenticate(credentials: Credentials): Completable

    /**
     * Logout with current user.
     */
    fun logout(): Completable
}
