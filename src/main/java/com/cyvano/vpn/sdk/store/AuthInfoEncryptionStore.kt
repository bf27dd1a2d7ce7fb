/*
 * Stores authentication data in SharedPreferences, encrypting the login and VPN credentials
 * through Encrypter and keeping tokens and epochs as plain values. Construction registers two
 * migration steps and then runs StoreMigration.startMigration(), so each instance upgrades the
 * stored data before any property can be read. The migration steps call back into this store's
 * setters and clear(), and they use the same preference file and key constants. Setters write with
 * apply(), while removals use commit() and finish synchronously.
 */
package com.cyvano.vpn.sdk.store

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RestrictTo
import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.AuthInfo
import com.vallazo.nativencrkeyption.Encrypter
import com.vallazo.nativencrkeyption.KeyGenerator
import javax.crypto.BadPaddingException
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY)
class AuthInfoEncryptionStore @Inject constructor(private val context: Context, private val sharedPreferences: SharedPreferences) : StoreMigration("auth:store_version", sharedPreferences), AuthInfo {

  companion object {
    private const val ACCESS_EXPIRE_EPOCH = "vpn:auth:access_expire_epoch"
    private const val ACCESS_TOKEN = "vpn:auth:access_token"
    private const val VPN_AUTH_PASSWORD = "vpn:auth:password"
    private const val VPN_AUTH_USERNAME = "vpn:auth:username"

    private const val REFRESH_TOKEN = "vpn:auth:refresh_token"
    private const val ACCOUNT_UPDATED_AT = "vpn:auth:account_updated_at"
    private const val SUBSCRIPTION_END_EPOCH = "vpn:auth:end_epoch"

    private const val USER_NAME = "vpn:auth:user_name"
    private const val USER_PASSWORD = "vpn:auth:user_password"
  }


  /**
   * Step order matters: a step at list index i runs whenever the stored version is at most i. Both
   * steps must be added before startMigration(), because the version it writes is the number of
   * steps registered at that moment.
   */
  init {
    addMigrationStep(MigrationFromV1toV2FixStoringNullWord(sharedPreferences, this))
    addMigrationStep(MigrationV2toV3NewEncryptionKeyOnDataCorruption(context, sharedPreferences, this))
    startMigration()
  }

  private fun clearSharedPreference(key: String) {
    val editor = sharedPreferences.edit()
    editor.remove(key)
    editor.commit()
  }

  /**
   * Only Long and String? are accepted, which matches the setters below; any other type throws
   * NotImplementedError. A null String is passed to putString, which SharedPreferences treats as
   * removing the key.
   */
  private fun storeSharePreference(key: String, value: Any?) {
    val editor = sharedPreferences.edit()
    if (value is Long) {
      editor.putLong(key, value)
    } else if (value is String?) {
      editor.putString(key, value)
    } else {
      throw NotImplementedError()
    }
    editor.apply()
  }

  /**
   * Nullable fields are set to null, which removes their keys synchronously. refreshToken is
   * non-null, so it becomes an empty string, and the numeric fields become 0, the same defaults
   * their getters return.
   */
  override fun clear() {
    accessExpireEpoch = 0
    accessToken = null
    accountUpdatedAt = 0
    refreshToken = ""
    subEndEpoch = 0

    vpnAuthPassword = null
    vpnAuthUsername = null
    username = null
    password = null
  }

  override var accessExpireEpoch: Long
    get() = sharedPreferences.getLong(ACCESS_EXPIRE_EPOCH, 0)
    set(value) = storeSharePreference(ACCESS_EXPIRE_EPOCH, value)

  /**
   * Setting null removes the key with commit() rather than writing a value, so the getter falls
   * back to its null default afterwards.
   */
  override var accessToken: String?
    get() = sharedPreferences.getString(ACCESS_TOKEN, null)
    set(value) = if (value != null) {
      storeSharePreference(ACCESS_TOKEN, value)
    } else {
      clearSharedPreference(ACCESS_TOKEN)
    }

  override var accountUpdatedAt: Long
    get() = sharedPreferences.getLong(ACCOUNT_UPDATED_AT, 0)
    set(value) = storeSharePreference(ACCOUNT_UPDATED_AT, value)

  /**
   * The value is kept as Base64 ciphertext under USER_PASSWORD. The getter returns null when the
   * key is missing and otherwise decrypts through Encrypter with context. The username,
   * vpnAuthPassword and vpnAuthUsername properties below follow the same pattern.
   */
  override var password: String?
    get() {
      val password = sharedPreferences.getString(USER_PASSWORD, null) ?: return null
      return Encrypter.decryptBase64Encoded(context, password)
    }
    set(value) {
      if (value != null) {
        storeSharePreference(USER_PASSWORD, Encrypter.encryptAndBase64Encode(context, value))
      } else {
        clearSharedPreference(USER_PASSWORD)
      }
    }

  /**
   * The !! holds because the default is an empty string, and clear() also stores an empty string
   * for this key rather than null.
   */
  override var refreshToken: String
    get() = sharedPreferences.getString(REFRESH_TOKEN, "")!!
    set(value) = storeSharePreference(REFRESH_TOKEN, value)

  override var subEndEpoch: Long
    get() = sharedPreferences.getLong(SUBSCRIPTION_END_EPOCH, 0)
    set(value) = storeSharePreference(SUBSCRIPTION_END_EPOCH, value)

  override var username: String?
    get() {
      val username = sharedPreferences.getString(USER_NAME, null) ?: return null
      return Encrypter.decryptBase64Encoded(context, username)
    }
    set(value) {
      if (value != null) {
        storeSharePreference(USER_NAME, Encrypter.encryptAndBase64Encode(context, value))
      } else {
        clearSharedPreference(USER_NAME)
      }
    }

  override var vpnAuthPassword: String?
    get() {
      val password = sharedPreferences.getString(VPN_AUTH_PASSWORD, null) ?: return null
      return Encrypter.decryptBase64Encoded(context, password)
    }
    set(value) {
      if (value != null) {
        storeSharePreference(VPN_AUTH_PASSWORD, Encrypter.encryptAndBase64Encode(context, value))
      } else {
        clearSharedPreference(VPN_AUTH_PASSWORD)
      }
    }

  override var vpnAuthUsername: String?
    get() {
      val username = sharedPreferences.getString(VPN_AUTH_USERNAME, null) ?: return null
      return Encrypter.decryptBase64Encoded(context, username)
    }
    set(value) {
      if (value != null) {
        storeSharePreference(VPN_AUTH_USERNAME, Encrypter.encryptAndBase64Encode(context, value))
      } else {
        clearSharedPreference(VPN_AUTH_USERNAME)
      }
    }

  /**
   * This runs only when no store version exists. It encrypts the VPN_AUTH_PASSWORD and
   * VPN_AUTH_USERNAME values found in place; USER_NAME and USER_PASSWORD are left untouched.
   * commit() makes the rewrite synchronous, so it is done before the version number is written.
   */
  override fun onVersioningNotFound() {
    val editor = sharedPreferences.edit()
    val password = sharedPreferences.getString(VPN_AUTH_PASSWORD, null)
    if (password != null) {
      editor.putString(VPN_AUTH_PASSWORD, Encrypter.encryptAndBase64Encode(context, password))
    }

    val username = sharedPreferences.getString(VPN_AUTH_USERNAME, null)
    if (username != null) {
      editor.putString(VPN_AUTH_USERNAME, Encrypter.encryptAndBase64Encode(context, username))
    }

    editor.commit()
  }

  /**
   * Runs when the stored version is 0. It compares the raw stored strings without decrypting them,
   * and any value equal to the literal text "null" is removed through the property setter, which
   * calls clearSharedPreference.
   */
  class MigrationFromV1toV2FixStoringNullWord(private val sharedPreferences: SharedPreferences, private val authInfo: AuthInfoEncryptionStore) : StoreMigration.MigrationVersion {

    override fun upgrade() {
      // Username or Password may have been saved as null literal
      val username = sharedPreferences.getString(USER_NAME, null)
      if (username != null && username == "null") {
        authInfo.username = null
      }
      val password = sharedPreferences.getString(USER_PASSWORD, null)
      if (password != null && password == "null") {
        authInfo.password = null
      }
    }
  }

  /**
   * Runs when the stored version is 0 or 1. If decryption throws BadPaddingException, a new key is
   * generated and all auth fields are cleared. Any other exception is not caught here, so it
   * propagates out of the store's constructor.
   */
  class MigrationV2toV3NewEncryptionKeyOnDataCorruption(private val context: Context, private val sharedPreferences: SharedPreferences, private val authInfo: AuthInfoEncryptionStore) : StoreMigration.MigrationVersion {

    override fun upgrade() {
      // The decrypted results are discarded. Decryption runs only to surface a BadPaddingException
      // for the USER_NAME and VPN_AUTH_PASSWORD values.
      try {
        // allow decrypt method to throw a bad padding exception
        sharedPreferences.getString(USER_NAME, null)?.let { username ->
          Encrypter.decryptBase64Encoded(context, username)
        }
        sharedPreferences.getString(VPN_AUTH_PASSWORD, null)?.let { vpnPassword ->
          Encrypter.decryptBase64Encoded(context, vpnPassword)
        }
      } catch (e: BadPaddingException) {
        // reset the key
        KeyGenerator().resetAndGetNewKey(context, false)
        // Because clear() runs after the key reset, no value written under the previous key is
        // left in the store. The nulled credential fields are removed, not re-encrypted.
        authInfo.clear()
        TimberBreeze.e(e, "KeyGenerator: key is corrupt.")
      }
    }
  }

}
