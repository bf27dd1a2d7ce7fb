package com.taldedex.reasonevents

/**
 * Sends an event, as JSON, to a stream.
 */
interface EventSender {

    fun sendEvent(stream: String, event: String)
}
