/*
 * Data-layer exception with a fixed message asking the user to check the connection.
 */
package com.velvivia.consumervpn.data.exception

class NetworkNotAvailableException: DataException("No network available, check connection")
