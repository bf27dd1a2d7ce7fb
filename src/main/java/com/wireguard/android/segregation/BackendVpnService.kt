/*
 * Runs WireGuard's Go backend as a foreground VPN service. Its notification comes from a static
 * field that must be set through the companion before any socket is protected. Each protect call
 * posts that notification and promotes the service to the foreground, while onDestroy and onUnbind
 * drop foreground state again. A revocation is forwarded to in-process listeners as a local
 * broadcast before the parent handles it.
 */
package com.wireguard.android.segregation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.core.VpnRouter
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.wireguard.android.backend.GoBackend

/**
 * The WireGuard backend [GoBackend.VpnService] implementation
 */
open class BackendVpnService : GoBackend.VpnService() {

    private val TAG = "WireGuard/" + BackendVpnService::class.java.simpleName

    override fun onCreate() {
        TimberBreeze.d("VPN Service (BackendVpnService) created")
        super.onCreate()
    }

    override fun onDestroy() {
        TimberBreeze.d("VPN Service (BackendVpnService) destroyed")

        // Passing true also removes the notification posted in protect.
        stopForeground(true)

        super.onDestroy()
    }

    override fun onRevoke() {
        // Notify listeners that the VPN permission has been revoked
        val intent = Intent(VpnRouter.ACTION_VPN_WRAPPER)
        intent.putExtra(VpnRouter.WIREGUARD_REVOKED, true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        super.onRevoke()
    }

    override fun onUnbind(intent: Intent): Boolean {
        stopForeground(true)
        return super.onUnbind(intent)
    }

    /**
     * This runs once for every protected socket, so the notification is re-posted and foreground
     * is restarted each time. If connectionNotification has not been set yet, the lateinit access
     * throws.
     */
    override fun protect(socket: Int): Boolean {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
            connectionNotification.notificationId.also { notify(it, connectionNotification.notification) }
        }

        startForeground(connectionNotification.notificationId, connectionNotification.notification)
        return super.protect(socket)
    }


    companion object {

        private lateinit var connectionNotification: INotificationConfiguration

        fun setConnectionNotification(connectionNotification: INotificationConfiguration) {
            this.connectionNotification = connectionNotification
        }
    }
}
