/*
 * Extends OpenVPNService so the foreground notification can be supplied from outside and engine
 * states are reduced to connected or disconnected. A notification arrives either in the start
 * intent's extras or through the binder bound with SERVICE_INTERNAL, and both paths call
 * startForeground. Each updateState stores a fresh state and broadcasts it.
 */
package com.cyvano.vpn.module.openvpn.api.service

import android.app.Notification
import android.content.Intent
import android.os.IBinder
import com.cyvano.vpn.core.VpnState
import com.velvivia.consumervpn.R
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification
import de.blinkt.openvpn.core.OpenVPNService

/**
 * The OpenVPN engine's service as the SDK runs it: it shows the connection's notification and
 * reports the engine's state to VpnRouter.
 */
class VPNModuleOpenVPNService : OpenVPNService() {

    var state: OpenVpnState = state(VpnState.DISCONNECTED)
        private set

    private val internal = object : IOpenVPNServiceInternal.Stub() {}

    private val binder = object : IOpenVPNServiceInternalNotification.Stub() {
        override fun asOpenVPNServiceInternal(): IOpenVPNServiceInternal = internal

        override fun setServiceNotification(notificationId: Int, notification: Notification) {
            startForeground(notificationId, notification)
        }
    }

    /**
     * Only intents with the SERVICE_INTERNAL action get this binder; every other bind, including
     * one with a null intent, goes to OpenVPNService.
     */
    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == SERVICE_INTERNAL) binder else super.onBind(intent)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start intent without a notification extra skips startForeground and is still handed to
        // OpenVPNService.
        val notification = intent?.getParcelableExtra<Notification>(EXTRA_NOTIFICATION)
        if (notification != null) {
            binder.setServiceNotification(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0), notification)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun updateState(state: String) {
        // Any state string other than STATE_CONNECTED, including intermediate ones, is reported as
        // DISCONNECTED.
        val vpnState = if (state == STATE_CONNECTED) VpnState.CONNECTED else VpnState.DISCONNECTED
        this.state = state(vpnState)
        // stopForeground(true) also removes the notification set in onStartCommand or through the
        // binder.
        if (vpnState == VpnState.DISCONNECTED) {
            stopForeground(true)
        }
        vpnState.broadcast(this)
    }

    /**
     * vpnState carries the VpnState ordinal, so the number follows the order of VpnState's
     * constants.
     */
    private fun state(vpnState: VpnState): OpenVpnState = OpenVpnState.builder()
        .vpnState(vpnState.ordinal)
        .detailedState(if (vpnState == VpnState.CONNECTED) R.string.vpn_state_connected else R.string.vpn_state_disconnected)
        .build()

    companion object {
        const val SERVICE_INTERNAL = "com.cyvano.vpn.module.openvpn.api.service.SERVICE_INTERNAL"
        const val EXTRA_NOTIFICATION = "com.cyvano.vpn.module.openvpn.api.service.NOTIFICATION"
        const val EXTRA_NOTIFICATION_ID = "com.cyvano.vpn.module.openvpn.api.service.NOTIFICATION_ID"
    }
}
