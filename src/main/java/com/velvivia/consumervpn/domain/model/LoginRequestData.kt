package com.velvivia.consumervpn.domain.model

/**
 * The body of the account API's POST /login.
 */
data class LoginRequestData(
    val username: String,
    val password: String,
    val deviceId: String,
    val productId: Int
)
