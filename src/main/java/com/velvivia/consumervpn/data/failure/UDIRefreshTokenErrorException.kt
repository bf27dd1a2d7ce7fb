/*
 * Data failure for token-refresh errors; the message defaults to null.
 */
package com.velvivia.consumervpn.data.failure

class UDIRefreshTokenErrorException(message: String? = null) : DataFailure(message)
