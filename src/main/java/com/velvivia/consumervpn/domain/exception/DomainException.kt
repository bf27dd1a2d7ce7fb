package com.velvivia.consumervpn.domain.exception

/**
 * Base class for exceptions in the domain layer.
 */
open class DomainException(message: String?) : RuntimeException(message)
