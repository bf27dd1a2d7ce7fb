/*
 * Catch-all data-layer exception whose message is null when none is given.
 */
package com.velvivia.consumervpn.data.exception

class UnknownErrorException(message: String? = null): DataException(message)
