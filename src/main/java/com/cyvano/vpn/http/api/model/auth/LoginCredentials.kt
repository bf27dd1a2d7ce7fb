package com.cyvano.vpn.http.api.model.auth

/**
 * The VPN credentials a connection signs in with.
 */
data class LoginCredentials(val username: String, val password: String)
