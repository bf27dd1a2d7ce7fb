/*
 * Normalises any throwable before callers see it. Domain and data exceptions pass through
 * unchanged. Everything else becomes an UnknownErrorException that keeps only the original
 * message.
 */
package com.velvivia.consumervpn.data.exception.map

import com.velvivia.consumervpn.data.exception.DataException
import com.velvivia.consumervpn.data.exception.UnknownErrorException
import com.velvivia.consumervpn.domain.exception.DomainException

open class DataThrowableMapper : ThrowableMapper {

    override fun mapThrowable(throwable: Throwable): Throwable {
        return when (throwable) {
            is DomainException, is DataException -> throwable
            else -> UnknownErrorException(throwable.message)
        }
    }
}
