package com.velvivia.consumervpn.domain.failure

/**
 * Base class for failures in the domain layer.
 */
open class DomainFailure(message: String?) : Failure(message)
