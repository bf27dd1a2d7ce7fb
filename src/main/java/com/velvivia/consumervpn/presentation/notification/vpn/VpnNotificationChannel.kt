/*
 * Registers the low-importance VPN status channel when the object is built, only on Android 8.0
 * and later. The id is exposed on older systems too, where notification builders accept it and
 * ignore it.
 */
package com.velvivia.consumervpn.presentation.notification.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.velvivia.consumervpn.R

/**
 * The notification channel of the VPN's status, created on systems that have channels.
 */
class VpnNotificationChannel(context: Context, notificationManager: NotificationManager) {

    val id = "vpn_status"

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(
                id, context.getString(R.string.notification_channel_vpn), NotificationManager.IMPORTANCE_LOW))
        }
    }
}
