package com.velvivia.consumervpn.data.failure

/**
 * The failure-tree twin of NetworkNotAvailableException.
 */
class NetworkNotAvailableFailure : DataFailure("No network available, check connection")
