package com.velvivia.consumervpn.domain.model

/**
 * The app and device a support message comes from.
 */
data class SystemInformation(val appVersion: String, val osVersion: String, val device: String)
