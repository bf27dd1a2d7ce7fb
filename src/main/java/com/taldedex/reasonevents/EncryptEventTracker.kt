package com.taldedex.reasonevents

import android.app.Application

import com.google.gson.Gson
import com.taldedex.reasonevents.ads.AdvertisingIdProvider
import com.taldedex.reasonevents.model.EventData

/**
 * Hands each event to the sender as JSON with EventData's field names. The advertising id is read
 * once, off the calling thread.
 */
class EncryptEventTracker(application: Application, private val sender: EventSender) : EventTracker {

    private val gson = Gson()

    @Volatile
    override var gaid: String? = null
        private set

    init {
        Thread { gaid = AdvertisingIdProvider.getAdvertisingId(application) }.start()
    }

    override fun trackEvent(stream: String, data: EventData) {
        sender.sendEvent(stream, gson.toJson(data))
    }
}
