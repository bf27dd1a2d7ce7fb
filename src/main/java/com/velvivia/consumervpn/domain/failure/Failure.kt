package com.velvivia.consumervpn.domain.failure

/**
 * Base class for failures.
 */
open class Failure(message: String?) : Throwable(message)
