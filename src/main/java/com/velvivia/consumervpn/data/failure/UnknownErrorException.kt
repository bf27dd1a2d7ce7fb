/*
 * Data failure for unrecognised errors, keeping the source message when one is given.
 */
package com.velvivia.consumervpn.data.failure

class UnknownErrorException(message: String? = null) : DataFailure(message)
