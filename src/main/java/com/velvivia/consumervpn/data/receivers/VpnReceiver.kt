/*
 * Handles broadcast intents and, for the disconnect action, asks the injected VPN service to
 * disconnect, logging any error from the returned stream. Intents without an action are dropped
 * before injection, and other actions do nothing.
 */
package com.velvivia.consumervpn.data.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.di.Injector

import javax.inject.Inject

import timber.log.Timber

class VpnReceiver : BroadcastReceiver() {

    @Inject
    lateinit var service: VpnService

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }

        // Fields are injected here, on each broadcast, before the action switch reads service.
        Injector.getApplicationComponent()?.inject(this)

        when (intent.action) {
            ACTION_DISCONNECT -> {
                service.disconnect()
                    .subscribe({
                        // Nothing to do on completion
                    }, {
                        Timber.e(it, "Error while disconnecting")
                    })
            }
        }
    }
}
