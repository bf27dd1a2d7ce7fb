package com.cyvano.vpn.http.api

/**
 * The account's tokens and credentials: the login's user name and password, and the VPN
 * credentials the API hands out.
 */
interface AuthInfo {
    var accessToken: String?
    var refreshToken: String
    var accessExpireEpoch: Long
    var subEndEpoch: Long
    var accountUpdatedAt: Long
    var vpnAuthUsername: String?
    var vpnAuthPassword: String?
    var username: String?
    var password: String?
    fun clear()
}
