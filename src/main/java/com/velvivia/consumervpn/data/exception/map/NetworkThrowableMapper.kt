/*
 * Adds one case to the data mapper: the HTTP library's NetworkUnavailableException becomes a
 * NetworkNotAvailableException. Every other throwable falls through to the parent's
 * pass-through-or-wrap rule.
 */
package com.velvivia.consumervpn.data.exception.map

import com.cyvano.http.api.NetworkUnavailableException
import com.velvivia.consumervpn.data.exception.NetworkNotAvailableException

open class NetworkThrowableMapper : DataThrowableMapper() {

    override fun mapThrowable(throwable: Throwable): Throwable {
        return when (throwable) {
            is NetworkUnavailableException ->  NetworkNotAvailableException()
            else -> super.mapThrowable(throwable)
        }
    }
}
