package com.velvivia.consumervpn.domain.repository

import com.velvivia.consumervpn.domain.model.ServerLocation

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Keeps the location chosen to connect to.
 */
interface ConnectionRequestSettingsRepository {

    /** Empty when nothing was chosen. */
    fun getServerLocation(): Maybe<ServerLocation>

    fun saveServerLocation(location: ServerLocation): Completable

    fun clear(): Completable
}
