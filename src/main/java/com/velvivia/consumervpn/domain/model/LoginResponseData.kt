package com.velvivia.consumervpn.domain.model

/**
 * The answer of POST /login; a status of 1 means signed in.
 */
data class LoginResponseData(val status: Int? = null, val tokens: TokensData? = null)
