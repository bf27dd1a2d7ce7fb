/*
 * Single-method contract that turns a caught throwable into the throwable to report.
 */
package com.velvivia.consumervpn.data.failure.map

interface ThrowableMapper {
    fun mapThrowable(throwable: Throwable): Throwable
}
