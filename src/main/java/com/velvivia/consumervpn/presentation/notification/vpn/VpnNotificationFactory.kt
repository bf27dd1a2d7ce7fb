/*
 * Builds the VPN's notifications on the status channel from one base builder. That builder carries
 * the app name, a message and a tap intent that opens the launcher screen. Status notifications
 * are ongoing and offer a Disconnect broadcast unless the state is disconnected. The connection
 * and revoked notifications are wrapped with their ids as the VPN module's
 * NotificationConfiguration.
 */
package com.velvivia.consumervpn.presentation.notification.vpn

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.cyvano.vpn.core.VpnState
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.data.receivers.ACTION_DISCONNECT

/**
 * The VPN's notifications: its state, with a Disconnect action while it is up, and the notice that
 * the system revoked it. Each opens the app.
 */
class VpnNotificationFactory(private val context: Context, private val channel: VpnNotificationChannel) {

    companion object {
        const val STATUS_NOTIFICATION_ID = 1
        /**
         * A different id from the status notification, so the revoked notice is posted beside it
         * instead of replacing it.
         */
        const val REVOKED_NOTIFICATION_ID = 2
    }

    /**
     * FLAG_IMMUTABLE exists from API 23; below that, 0 asks for the default flags.
     */
    private val immutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

    fun createStatusNotification(state: VpnState): Notification {
        val text = when (state) {
            VpnState.CONNECTED -> R.string.vpn_state_connected
            VpnState.CONNECTING -> R.string.vpn_state_connecting
            VpnState.DISCONNECTED -> R.string.vpn_state_disconnected
        }
        val builder = builder(text).setOngoing(state != VpnState.DISCONNECTED)
        if (state != VpnState.DISCONNECTED) {
            // setPackage limits the broadcast to receivers in this app.
            val disconnect = Intent(ACTION_DISCONNECT).setPackage(context.packageName)
            builder.addAction(0, context.getString(R.string.notification_action_disconnect),
                PendingIntent.getBroadcast(context, 0, disconnect, immutable))
        }
        return builder.build()
    }

    fun createConnectionNotification() =
        NotificationConfiguration(STATUS_NOTIFICATION_ID, createStatusNotification(VpnState.CONNECTING))

    fun createRevokedNotification() =
        NotificationConfiguration(REVOKED_NOTIFICATION_ID, builder(R.string.notification_vpn_revoked).setAutoCancel(true).build())

    private fun builder(text: Int): NotificationCompat.Builder {
        // All notifications use request code 0 with the same launch intent, so their content
        // intents resolve to one PendingIntent.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        return NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(text))
            .setContentIntent(PendingIntent.getActivity(context, 0, open, immutable))
    }
}
