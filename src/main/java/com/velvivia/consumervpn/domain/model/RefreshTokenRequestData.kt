package com.velvivia.consumervpn.domain.model

/**
 * The body of POST /refreshtoken.
 */
data class RefreshTokenRequestData(val token: String?, val refreshToken: String?)
