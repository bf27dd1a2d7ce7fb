/*
 * Base unchecked exception that data-layer errors extend, with an optional message.
 */
package com.velvivia.consumervpn.data.exception

open class DataException(message: String?) : RuntimeException(message)
