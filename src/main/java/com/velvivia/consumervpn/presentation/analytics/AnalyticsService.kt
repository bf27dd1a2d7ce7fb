package com.velvivia.consumervpn.presentation.analytics

import com.taldedex.reasonevents.model.EventData

/**
 * Allow to process incoming events for analytics reporters
 */
interface AnalyticsService {
    /**
     * Send information about device installed application
     */
    fun reportApp(event: EventData)

    /**
     * Send information about full install of application
     */
    fun reportInstall(event: EventData)

    /**
     * Send information about user's actions on the UI
     */
    fun reportUI(event: EventData)
}
