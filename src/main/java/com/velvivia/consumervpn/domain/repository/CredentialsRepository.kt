package com.velvivia.consumervpn.domain.repository

import com.velvivia.consumervpn.domain.model.Credentials

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Keeps the VPN credentials of the signed-in user.
 */
interface CredentialsRepository {

    fun hasCredentials(): Single<Boolean>

    /** Empty when nothing is stored. */
    fun getCredentials(): Maybe<Credentials>

    fun saveCredentials(credentials: Credentials): Completable

    fun deleteCredentials(): Completable
}
