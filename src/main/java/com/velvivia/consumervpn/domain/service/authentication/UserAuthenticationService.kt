/*
 * Contract for checking sign-in state, signing in and out, and reading stored credentials, each as
 * an Rx stream.
 */
package com.velvivia.consumervpn.domain.service.authentication

import com.velvivia.consumervpn.domain.model.Credentials
import io.reactivex.Completable
import io.reactivex.Single

interface UserAuthenticationService {

    fun isAuthenticated(): Single<Boolean>

    fun logout(): Completable

    fun authenticate(credentials: Credentials): Completable

    val credentials: Single<Credentials>
}
