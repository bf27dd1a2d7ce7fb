package com.velvivia.consumervpn.domain.model

/**
 * The account API's tokens: the JWT sent as the authorization header, and the token that renews it.
 */
data class TokensData(val token: String? = null, val refreshToken: String? = null)
