/*
 * Adds a network case to the data mapping. A NetworkUnavailableException becomes a
 * NetworkNotAvailableFailure, and any other throwable falls back to the parent's pass-through or
 * unknown-error rule.
 */
package com.velvivia.consumervpn.data.failure.map

import com.cyvano.http.api.NetworkUnavailableException
import com.velvivia.consumervpn.data.failure.NetworkNotAvailableFailure

open class NetworkThrowableMapper : DataThrowableMapper() {
    override fun mapThrowable(throwable: Throwable): Throwable {
        return when (throwable) {
            is NetworkUnavailableException -> NetworkNotAvailableFailure()
            else -> super.mapThrowable(throwable)
        }
    }
}
