/*
 * Bundles the VPN settings, login credentials and two notification setups, one for the connection
 * and one for revocation, into a single immutable value.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration

data class ConnectionConfiguration(
    val vpnConfiguration: VpnConfiguration,
    val notificationConfiguration: NotificationConfiguration,
    val loginCredentials: LoginCredentials,
    val vpnRevokedNotification: NotificationConfiguration
)
