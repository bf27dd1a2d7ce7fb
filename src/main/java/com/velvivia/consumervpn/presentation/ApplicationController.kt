package com.velvivia.consumervpn.presentation

import android.app.Application

/**
 * Holds the [Application] instance as context for application components.
 */
open class ApplicationController(val applicationContext: Application) {
}
