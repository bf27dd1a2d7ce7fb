/*
 * Contract for converting an arbitrary throwable into the exception callers should see.
 */
package com.velvivia.consumervpn.data.exception.map

interface ThrowableMapper {

    fun mapThrowable(throwable: Throwable): Throwable
}
