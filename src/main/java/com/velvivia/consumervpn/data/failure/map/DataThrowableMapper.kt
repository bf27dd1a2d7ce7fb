/*
 * Turns any caught throwable into one the app understands. Domain and data failures pass through
 * unchanged. Anything else becomes an UnknownErrorException with the same message.
 */
package com.velvivia.consumervpn.data.failure.map

import com.velvivia.consumervpn.data.failure.DataFailure
import com.velvivia.consumervpn.data.failure.UnknownErrorException
import com.velvivia.consumervpn.domain.failure.DomainFailure

open class DataThrowableMapper : ThrowableMapper {
    override fun mapThrowable(throwable: Throwable): Throwable {
        // Example: IOException("timeout") returns an UnknownErrorException whose message is
        // "timeout", but the IOException type is not carried over.
        return when (throwable) {
            is DomainFailure, is DataFailure -> throwable
            else -> UnknownErrorException(throwable.message)
        }
    }
}
