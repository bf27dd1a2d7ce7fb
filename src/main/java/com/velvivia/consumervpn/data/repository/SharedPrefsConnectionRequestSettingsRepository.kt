/*
 * Persists the single chosen server location as JSON under one derived key, and returns an empty
 * Maybe when none is stored. Serialising through the ServerLocation interface type lets the
 * registered adapter record and restore the concrete class.
 */
package com.velvivia.consumervpn.data.repository

import android.content.SharedPreferences

import com.google.gson.Gson
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Keeps the chosen location as JSON; the Gson given must register ServerLocationAdapter, which
 * keeps the location's class.
 */
class SharedPrefsConnectionRequestSettingsRepository(
    baseKeyId: String,
    privateSharedPreferences: SharedPreferences,
    gson: Gson
) : BaseSharedPreferencesRepository(baseKeyId, privateSharedPreferences, gson),
    ConnectionRequestSettingsRepository {

    private val serverLocationKey = "${baseKeyId}_server_location_key"

    override fun getServerLocation(): Maybe<ServerLocation> = Maybe.fromCallable {
        // Maybe.fromCallable treats a null result as empty, so a missing key completes without a
        // value.
        privateSharedPreferences.getString(serverLocationKey, null)?.let { gson.fromJson(it, ServerLocation::class.java) }
    }

    override fun saveServerLocation(location: ServerLocation): Completable = Completable.fromAction {
        // The explicit type makes Gson use the adapter registered for ServerLocation instead of
        // the runtime class.
        privateSharedPreferences.edit().putString(serverLocationKey, gson.toJson(location, ServerLocation::class.java)).apply()
    }

    override fun clear(): Completable = Completable.fromAction {
        // Only this key is removed; other values in the same preferences stay.
        privateSharedPreferences.edit().remove(serverLocationKey).apply()
    }
}
