/*
 * Stores the VPN credentials as one Gson-serialised string, encrypted by Encrypter and Base64
 * encoded, under a key derived from baseKeyId. Encrypting and decrypting need a Context, which is
 * held only weakly. If that Context has been collected, reading and saving fail with
 * InsufficientRepositoryResourcesFailure, while the presence check and deletion work without it.
 */
package com.velvivia.consumervpn.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.vallazo.nativencrkeyption.Encrypter
import com.velvivia.consumervpn.data.failure.InsufficientRepositoryResourcesFailure
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.ref.WeakReference

/**
 * Keeps the credentials as Gson JSON, encrypted, in the private shared preferences.
 */
open class EncryptedSharedPrefsCredentialsRepository(
    baseKeyId: String,
    privateSharedPreferences: SharedPreferences,
    gson: Gson,
    private val contextReference: WeakReference<Context>
) : BaseSharedPreferencesRepository(baseKeyId, privateSharedPreferences, gson), CredentialsRepository {

    /**
     * For example, baseKeyId "app" gives "app_credentials_key". Every method uses this key, so
     * renaming it leaves previously stored credentials unreachable.
     */
    val credentialsKey = "${baseKeyId}_credentials_key"

    /**
     * Only checks that the key exists, without decrypting, and needs no Context.
     */
    override fun hasCredentials(): Single<Boolean> =
        Single.fromCallable { privateSharedPreferences.contains(credentialsKey) }

    override fun getCredentials(): Maybe<Credentials> = Maybe.create { emitter ->
        contextReference.get()?.let {
            // With no stored string, nothing is emitted and the Maybe completes empty.
            privateSharedPreferences.getString(credentialsKey, null)?.let { encrypted ->
                emitter.onSuccess(gson.fromJson(Encrypter.decryptBase64Encoded(it, encrypted), Credentials::class.java))
            }
            // This also runs after onSuccess; RxJava ignores it once the Maybe has succeeded.
            emitter.onComplete()
        } ?: emitter.onError(InsufficientRepositoryResourcesFailure())
    }

    override fun saveCredentials(credentials: Credentials): Completable = Completable.create { emitter ->
        contextReference.get()?.let {
            // apply writes to disk asynchronously, so completion means the in-memory preferences
            // hold the value, not that it reached disk.
            privateSharedPreferences.edit()
                .putString(credentialsKey, Encrypter.encryptAndBase64Encode(it, gson.toJson(credentials)))
                .apply()
            emitter.onComplete()
        } ?: emitter.onError(InsufficientRepositoryResourcesFailure())
    }

    /**
     * Needs no Context, and removing a key that is absent changes nothing.
     */
    override fun deleteCredentials(): Completable = Completable.fromAction {
        privateSharedPreferences.edit().remove(credentialsKey).apply()
    }
}
