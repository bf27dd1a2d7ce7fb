package com.velvivia.consumervpn.data.worker

/**
 * 15 * 60 * 1000 ms.
 */
private const val FIFTEEN_MINUTES_IN_MILLISECONDS = 900000L

/**
 * 24 * 60 * 60 * 1000 ms.
 */
private const val TWENTY_FOUR_HOURS_IN_MILLISECONDS = 86400000L
