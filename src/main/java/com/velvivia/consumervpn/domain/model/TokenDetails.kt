package com.velvivia.consumervpn.domain.model

/**
 * The claims read from the JWT payload: expiry in epoch seconds, account id and user id.
 */
data class TokenDetails(val exp: Long? = null, val accountId: String? = null, val id: String? = null)
