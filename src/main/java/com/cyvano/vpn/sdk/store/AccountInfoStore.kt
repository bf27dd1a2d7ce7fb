/*
 * Persists account details (email, status, type, subscription end and a remember-me flag) in
 * SharedPreferences behind the AccountInfo interface, and reads each value on demand with a fixed
 * default. Every setter opens its own editor and writes with apply(), so writes are asynchronous
 * and no value is cached in the object.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences
import com.cyvano.vpn.http.api.AccountInfo
import javax.inject.Inject

class AccountInfoStore @Inject constructor(private val sharedPreferences: SharedPreferences) : AccountInfo {

    companion object {
        private const val PREF_ACCOUNT_EMAIL = "vpn:account:account_email"
        private const val PREF_ACCOUNT_STATUS = "vpn:account:account_status"
        private const val PREF_ACCOUNT_TYPE = "vpn:account:account_type"
        private const val PREF_REMEMBER_ME = "vpn:account:remember_me"
        private const val PREF_SUBSCRIPTION_END = "vpn:account:subscription_end"
    }

    /**
     * Resets four fields to the same values the getters return when a key is absent, so a cleared
     * account reads like a fresh one. The remember-me flag keeps its stored value, and each of the
     * four calls is a separate apply().
     */
    override fun clear() {
        storeAccountEmail("")
        storeAccountStatus(0)
        storeAccountType(0)
        storeSubscriptionEnd(0)
    }

    override fun getAccountEmail(): String {
        // The elvis makes sure callers get a non-null String whatever getString hands back.
        return sharedPreferences.getString(PREF_ACCOUNT_EMAIL, "") ?: ""
    }

    override fun getAccountStatus(): Int {
        return sharedPreferences.getInt(PREF_ACCOUNT_STATUS, 0)
    }

    override fun getAccountType(): Int {
        return sharedPreferences.getInt(PREF_ACCOUNT_TYPE, 0)
    }

    override fun getSubscriptionEnd(): Long {
        return sharedPreferences.getLong(PREF_SUBSCRIPTION_END, 0)
    }

    override fun isRememberMe(): Boolean {
        return sharedPreferences.getBoolean(PREF_REMEMBER_ME, false)
    }

    override fun storeAccountEmail(email: String) {
        sharedPreferences.edit().putString(PREF_ACCOUNT_EMAIL, email).apply()
    }

    override fun storeAccountStatus(accountStatus: Int) {
        sharedPreferences.edit().putInt(PREF_ACCOUNT_STATUS, accountStatus).apply()
    }

    override fun storeAccountType(accountType: Int) {
        sharedPreferences.edit().putInt(PREF_ACCOUNT_TYPE, accountType).apply()
    }

    override fun storeRememberMe(rememberMe: Boolean) {
        sharedPreferences.edit().putBoolean(PREF_REMEMBER_ME, rememberMe).apply()
    }

    override fun storeSubscriptionEnd(subscriptionEnd: Long) {
        sharedPreferences.edit().putLong(PREF_SUBSCRIPTION_END, subscriptionEnd).apply()
    }

}
