/*
 * Stores whether the privacy terms were accepted as one boolean in the given preferences and
 * exposes it through Rx types. The read and the write each run their body on every subscription,
 * not when the method is called.
 */
package com.velvivia.consumervpn.data.repository

import android.content.SharedPreferences

import com.google.gson.Gson
import com.velvivia.consumervpn.domain.repository.RavAccountRepository

import io.reactivex.Completable
import io.reactivex.Single

class RavSharedPrefAccountRepository(
    baseKeyId: String,
    privateSharedPreferences: SharedPreferences,
    gson: Gson
) : BaseSharedPreferencesRepository(baseKeyId, privateSharedPreferences, gson),
    RavAccountRepository {

    companion object {
        private const val PRIVACY_KEY = "privacy_key"
    }

    override fun hasPrivacyAccepted(): Single<Boolean> {
        // A key that was never written reads as false.
        return Single.create { emitter ->
            emitter.onSuccess(privateSharedPreferences.getBoolean(PRIVACY_KEY, false))
        }
    }

    override fun setPrivacyAccepted(privacyState: Boolean): Completable =
        Completable.create { emitter ->
            privateSharedPreferences.edit().putBoolean(PRIVACY_KEY, privacyState).apply()
            // apply saves to disk in the background, so completion means the in-memory value is
            // updated, not that it is on disk.
            emitter.onComplete()
        }
}
