/*
 * A plain value holder for INotificationConfiguration, compared and copied by its two fields.
 */
package com.cyvano.vpn.module.common.api.configuration.notification

import android.app.Notification

data class NotificationConfiguration(
    override val notificationId: Int,
    override val notification: Notification
) : INotificationConfiguration
