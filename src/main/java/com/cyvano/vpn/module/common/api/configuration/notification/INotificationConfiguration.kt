package com.cyvano.vpn.module.common.api.configuration.notification

import android.app.Notification

/**
 * The notification a VPN service shows while it runs in the foreground.
 */
interface INotificationConfiguration {
    val notificationId: Int
    val notification: Notification
}
