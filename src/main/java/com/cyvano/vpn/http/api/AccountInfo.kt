/*
 * Declares the stored account fields as pairs of getters and store methods, for email, status,
 * type, subscription end and remember-me, plus clear().
 */
package com.cyvano.vpn.http.api

/**
 * What the API says of the account.
 */
interface AccountInfo {
    fun clear()
    fun getAccountEmail(): String
    fun getAccountStatus(): Int
    fun getAccountType(): Int
    fun getSubscriptionEnd(): Long
    fun isRememberMe(): Boolean
    fun storeAccountEmail(email: String)
    fun storeAccountStatus(accountStatus: Int)
    fun storeAccountType(accountType: Int)
    fun storeRememberMe(rememberMe: Boolean)
    fun storeSubscriptionEnd(subscriptionEnd: Long)
}
