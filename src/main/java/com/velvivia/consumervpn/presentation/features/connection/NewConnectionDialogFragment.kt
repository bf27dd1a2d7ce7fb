package com.velvivia.consumervpn.presentation.features.connection

/**
 * These keys are private to this file and match DisconnectDialogFragment's strings.
 */
private const val CONNECTION_CITY = "CONNECTION_CITY"
private const val CONNECTION_COUNTRY = "CONNECTION_COUNTRY"
