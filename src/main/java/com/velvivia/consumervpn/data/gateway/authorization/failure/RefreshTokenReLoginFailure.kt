package com.velvivia.consumervpn.data.gateway.authorization.failure

import com.velvivia.consumervpn.data.failure.DataFailure

/**
 * The VPN session could not be renewed with the stored credentials: the user must sign in again.
 */
class RefreshTokenReLoginFailure : DataFailure("Session expired, sign in again")
