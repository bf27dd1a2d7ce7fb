/*
 * Keeps login credentials, token data and user info in the shared preferences as encrypted JSON,
 * alongside plain entries for a device ID, per-login user IDs and the last subscription check
 * time. The encrypted saves serialize with Gson, then encrypt and base64-encode through Encrypter
 * using the context held in the weak reference. The matching reads reverse this inside a Maybe
 * that completes empty when nothing is stored. Token details are derived from the stored token
 * data rather than stored themselves. deleteCredentials removes every key this class writes and
 * then hands over to the superclass.
 */
package com.velvivia.consumervpn.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.vallazo.nativencrkeyption.Encrypter
import com.velvivia.consumervpn.data.failure.InsufficientRepositoryResourcesFailure
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.TokenDetails
import com.velvivia.consumervpn.domain.model.TokensData
import com.velvivia.consumervpn.domain.model.UserInfoResponseData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * An implementation of the [EncryptedSharedPrefsCredentialsRepository] that uses GSON to
 * serialize/deserialize the credentials, token data and user info, and stores them
 * encrypted in the private shared preferences.
 *
 */
internal class UDIEncryptedSharedPrefsCredentialsRepository(
    baseKeyId: String,
    privateSharedPreferences: SharedPreferences,
    gson: Gson,
    private val context: WeakReference<Context>
) : EncryptedSharedPrefsCredentialsRepository(
    baseKeyId,
    privateSharedPreferences,
    gson,
    context
) {

    /**
     * Preference keys owned by this subclass, all of which are cleared by deleteCredentials.
     */
    companion object {
        const val CREDENTIALS_UDI_KEY = "credentials_udi_key"
        const val TOKEN_DATA_KEY = "token_data_key"
        const val DEVICE_ID_KEY = "device_id_key"
        /**
         * A prefix, not a complete key; getRUserId appends the login.
         */
        const val R_USER_ID_KEY = "r_user_id_key_"
        const val LAST_CHECK_SUBSCRIPTION_TIME_KEY = "last_check_subscription_time_key"
        const val USER_INFO_DATA = "user_info_data"
        const val EXPIRED_TIME_JSON_FIELD = "exp"
    }

    /**
     * Each removal is its own editor committed with apply, so the writes reach disk asynchronously
     * and in order before the superclass deletion runs.
     */
    override fun deleteCredentials(): Completable {
        privateSharedPreferences.edit().remove(CREDENTIALS_UDI_KEY).apply()
        privateSharedPreferences.edit().remove(TOKEN_DATA_KEY).apply()
        privateSharedPreferences.edit().remove(DEVICE_ID_KEY).apply()
        // The prefix scan is needed because one user ID is stored per login, e.g.
        // r_user_id_key_alice and r_user_id_key_bob, and their logins are not tracked anywhere
        // else.
        privateSharedPreferences.all.keys.filter { it.startsWith(R_USER_ID_KEY) }
            .forEach { privateSharedPreferences.edit().remove(it).apply() }
        privateSharedPreferences.edit().remove(LAST_CHECK_SUBSCRIPTION_TIME_KEY).apply()
        privateSharedPreferences.edit().remove(USER_INFO_DATA).apply()
        return super.deleteCredentials()
    }

    fun getCheckSubscriptionTime(): Single<Long> {
        // Yields 0 when no check time has been saved yet, including after deleteCredentials.
        return Single.just(privateSharedPreferences.getLong(LAST_CHECK_SUBSCRIPTION_TIME_KEY, 0L))
    }

    /**
     * Created on first call and then reused, so the ID stays stable until deleteCredentials
     * removes it and a fresh UUID is generated.
     */
    fun getDeviceId(): String {

        var udid = privateSharedPreferences.getString(DEVICE_ID_KEY, null)
        if (udid == null) {
            udid = UUID.randomUUID().toString()
            privateSharedPreferences.edit().putString(DEVICE_ID_KEY, udid).apply()
        }

        return udid
    }

    /**
     * Works the same way as getDeviceId, but keeps a separate UUID for each login.
     */
    fun getRUserId(login: String): String {
        val key = R_USER_ID_KEY + login
        var uuid = privateSharedPreferences.getString(key, null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            privateSharedPreferences.edit().putString(key, uuid).apply()
        }

        return uuid
    }

    /**
     * Emits the decrypted credentials, or completes empty when the key is missing or empty. It
     * errors with InsufficientRepositoryResourcesFailure if the context has been collected.
     */
    fun getUDICredentials(): Maybe<Credentials> {
        return Maybe.create { emitter ->
            context.get()?.let {
                val encryptedCredentials =
                    privateSharedPreferences.getString(CREDENTIALS_UDI_KEY, "")

                // Both a null and the "" default mean nothing is stored. In that case only
                // onComplete fires, so the Maybe is empty.
                if (!encryptedCredentials.isNullOrEmpty()) {
                    val decryptedCredentials = Encrypter.decryptBase64Encoded(it, encryptedCredentials)
                    emitter.onSuccess(gson.fromJson(decryptedCredentials, Credentials::class.java))
                }
                // After onSuccess this call has no effect, because onSuccess already ends a Maybe.
                emitter.onComplete()
            } ?: emitter.onError(InsufficientRepositoryResourcesFailure())
        }
    }
    /**
     * Follows the same read path as getUDICredentials, but reads TOKEN_DATA_KEY into TokensData.
     */
    fun getUDITokenData(): Maybe<TokensData> {
        return Maybe.create { emitter ->
            context.get()?.let {
                val encryptedCredentials =
                    privateSharedPreferences.getString(TOKEN_DATA_KEY, "")

                if (!encryptedCredentials.isNullOrEmpty()) {
                    val decryptedCredentials = Encrypter.decryptBase64Encoded(it, encryptedCredentials)
                    emitter.onSuccess(gson.fromJson(decryptedCredentials, TokensData::class.java))
                }
                emitter.onComplete()
            } ?: emitter.onError(InsufficientRepositoryResourcesFailure())
        }
    }

    /**
     * Treats the token as dot-separated segments, e.g. "h.p.s" gives three, and parses the first
     * decodable segment whose text contains "exp" anywhere. Segments that fail base64url decoding are
     * dropped, and if none remain with "exp", first() throws and the Maybe errors.
     */
    fun getUDITokenDetails(): Maybe<TokenDetails> =
        getUDITokenData()
            .flatMap { tokensData ->
                Maybe.just(tokensData.token)
            }.map { token ->
                token.split(".")
            }.map { segments ->
                val listBytes = mutableListOf<ByteArray>()
                segments.forEach { str ->
                    val decodeTokenBase64 = try {
                        Base64.decode(str, Base64.URL_SAFE)
                    } catch (e: Exception) {
                        null
                    }
                    decodeTokenBase64?.let { bytes ->
                        listBytes.add(bytes)
                    }
                }
                // Segment order is kept, so first() below picks the earliest matching segment. For
                // "h.p.s" where only p contains "exp", the list has one entry.
                listBytes
            }.map { bytes ->
                bytes.map { segmentBytes ->
                    String(segmentBytes)
                }.filter { str ->
                    str.contains(EXPIRED_TIME_JSON_FIELD)
                }
            }.flatMap {listString ->
                Maybe.just(listString.first())
            }.map { stringJson ->
                gson.fromJson(stringJson, TokenDetails::class.java)
            }

    /**
     * Follows the same read path as getUDICredentials, but reads USER_INFO_DATA.
     */
    fun getUserInfo() = Maybe.create<UserInfoResponseData> { emitter ->
        context.get()?.let {
            val encryptedData =
                privateSharedPreferences.getString(USER_INFO_DATA, "")

            if (!encryptedData.isNullOrEmpty()) {
                val decryptedData = Encrypter.decryptBase64Encoded(it, encryptedData)
                emitter.onSuccess(gson.fromJson(decryptedData, UserInfoResponseData::class.java))
            }
            emitter.onComplete()
        } ?: emitter.onError(InsufficientRepositoryResourcesFailure())
    }

    /**
     * True only when both this class's key and the superclass's credentialsKey are present.
     * Presence is checked, not whether the stored values decrypt.
     */
    override fun hasCredentials(): Single<Boolean> {
        return Single.create { emitter ->
            emitter.onSuccess(
                privateSharedPreferences.contains(CREDENTIALS_UDI_KEY) &&
                        privateSharedPreferences.contains(credentialsKey)
            )
        }
    }

    /**
     * Stored as a plain long, unencrypted and independent of the context.
     */
    fun saveCheckSubscriptionTime(time: Long) {
        privateSharedPreferences.edit().putLong(LAST_CHECK_SUBSCRIPTION_TIME_KEY, time).apply()
    }


    /**
     * If the context has been collected, nothing is written and no error is reported.
     */
    fun saveUDICredentials(credentials: Credentials) {
        context.get()?.let {
            val jsonTokens = gson.toJson(credentials)
            val encryptedCredentials = Encrypter.encryptAndBase64Encode(it, jsonTokens)

            privateSharedPreferences.edit()
                .putString(CREDENTIALS_UDI_KEY, encryptedCredentials)
                .apply()
        }
    }

    /**
     * Follows the same write path as saveUDICredentials, under TOKEN_DATA_KEY. A silent skip here
     * leaves getUDITokenDetails returning the older token.
     */
    fun saveUDITokenData(tokensData: TokensData) {
        context.get()?.let {
            val jsonTokens = gson.toJson(tokensData)
            val encryptedCredentials = Encrypter.encryptAndBase64Encode(it, jsonTokens)

            privateSharedPreferences.edit()
                .putString(TOKEN_DATA_KEY, encryptedCredentials)
                .apply()
        }
    }

    /**
     * Follows the same encrypt-and-store steps under USER_INFO_DATA, and is also skipped silently
     * without a context.
     */
    fun saveUserInfo(info: UserInfoResponseData) {
        context.get()?.let {
            privateSharedPreferences.edit()
                .putString(USER_INFO_DATA, Encrypter.encryptAndBase64Encode(it, gson.toJson(info)))
                .apply()
        }
    }
}
