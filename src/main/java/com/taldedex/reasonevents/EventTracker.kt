package com.taldedex.reasonevents

import com.taldedex.reasonevents.model.EventData

/**
 * Tracks events to streams.
 */
interface EventTracker {

    /** The device's advertising id, null where it has none. */
    val gaid: String?

    fun trackEvent(stream: String, data: EventData)
}
