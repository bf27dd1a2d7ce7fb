/*
 * Open base for data-layer failures, passing an optional message to the domain Failure.
 */
package com.velvivia.consumervpn.data.failure

import com.velvivia.consumervpn.domain.failure.Failure

open class DataFailure(message: String?) : Failure(message)
