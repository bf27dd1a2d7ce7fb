/*
 * Adds one case on top of NetworkThrowableMapper: a LoginErrorThrowable is replaced by a
 * RefreshTokenReLoginFailure. Every other throwable goes to the network check and then to the data
 * mapper's pass-through or unknown-error wrapping.
 */
package com.velvivia.consumervpn.data.gateway.authorization

import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.velvivia.consumervpn.data.failure.map.NetworkThrowableMapper
import com.velvivia.consumervpn.data.gateway.authorization.failure.RefreshTokenReLoginFailure

internal class LocalThrowableMapper : NetworkThrowableMapper() {
    override fun mapThrowable(
        throwable: Throwable
    ): Throwable {
        return when (throwable) {
            is LoginErrorThrowable -> RefreshTokenReLoginFailure()
            else -> super.mapThrowable(throwable)
        }
    }
}
