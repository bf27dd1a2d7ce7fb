/*
 * Base throwable for the licenses module's failures, with an optional message.
 */
package com.vallazo.licenses.application.failure

open class Failure(message: String = "") : Throwable(message)
