package com.velvivia.consumervpn.domain.service.settings.failure

/**
 * There are some cases when the client try to use or pass a location
 * to the system but there isn't one.
 */
class LocationNotSelectedFailure : SettingsFailure("Requested feature requires a selected location")
