package com.velvivia.consumervpn.domain.model

/**
 * A user name and password: the account's own, or the VPN credentials of one of its features.
 */
data class Credentials(val username: String, val password: String)
