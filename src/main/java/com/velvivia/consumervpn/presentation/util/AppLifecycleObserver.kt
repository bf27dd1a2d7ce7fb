/*
 * Records whether a lifecycle has reached ON_START yet: isFirstStart keeps its constructor value
 * until the first start event.
 */
package com.velvivia.consumervpn.presentation.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService

class AppLifecycleObserver(val analytics: AnalyticsService, var isFirstStart: Boolean = true) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Set on every start and never reset to true afterwards.
        isFirstStart = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // Nothing to do when the app goes to the background
    }
}
