package com.wireguard.android.segregation

import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration

/**
 * A WireGuard backend that shows the connection's notification while its service runs.
 */
interface BackendService {
    fun setConfigurationNotification(connectionNotification: INotificationConfiguration)
}
