package com.velvivia.consumervpn.presentation.features.connection

/**
 * These keys are private to this file and repeat the same strings used in
 * NewConnectionDialogFragment.
 */
private const val CONNECTION_CITY = "CONNECTION_CITY"
private const val CONNECTION_COUNTRY = "CONNECTION_COUNTRY"
