package com.velvivia.consumervpn.presentation.analytics

import com.taldedex.reasonevents.EventSender
import com.pelredex.Reporter

/**
 * The EventSender adapter for Reporter.
 *
 * Use to provide clean implementation for [com.taldedex.reasonevents.EventTracker]
 */
class EventSenderAdapter(private val reporter: Reporter) : EventSender {

    /**
     * Send event to the stream
     *
     * @param stream identifier which represent stream.
     * @param event the event in JSON format.
     */
    override fun sendEvent(stream: String, event: String) {
        // The JSON string is passed to the reporter unchanged; the stream must be one that
        // AnalyticsFactory registered endpoints for.
        reporter.reportStreamData(stream, event, false)
    }
}
