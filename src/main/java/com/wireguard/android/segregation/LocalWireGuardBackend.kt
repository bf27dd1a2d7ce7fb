package com.wireguard.android.segregation

import android.content.Context
import android.content.Intent

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.vallazo.wireguard.R
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * This class is the [GoBackend] implementation of our BackendService
 *
 * @param context Context necessary to create GoBackend instance
 */
class LocalWireGuardBackend(private val context: Context) : GoBackend(context), BackendService {

    private val TAG = "WireGuard/" + LocalWireGuardBackend::class.java.simpleName

    var currentVpnState: Int = 0

    /**
     * Attach our configuration notification to the BackendVpnService
     *
     * @param connectionNotification Any specific notification settings for the connection UI
     */
    override fun setConfigurationNotification(connectionNotification: INotificationConfiguration) {
        // Stored statically, so it reaches whichever service instance protects sockets next.
        BackendVpnService.setConnectionNotification(connectionNotification)
    }

    /**
     * We override this because we need to capture when ever the tunnel state changes.
     * Doing so allows us to stop the foreground service if needed.
     */
    override fun setState(tunnel: Tunnel?, state: Tunnel.State?, config: Config?): Tunnel.State {
        // The parent transition runs first, and its result is returned unchanged.
        val nextState = super.setState(tunnel, state, config)

        // Tests the resulting state, so a DOWN request or a TOGGLE that ends down drops foreground.
        if (nextState == Tunnel.State.DOWN) {
            try {
                // Waits at most 2 seconds for the service. A timeout is logged and rethrown as a
                // plain Exception with the same message.
                vpnService.get(2L, TimeUnit.SECONDS).stopForeground(true)
            } catch (e: TimeoutException) {
                TimberBreeze.e(e, context.getString(R.string.vpn_start_error))
                throw Exception(context.getString(R.string.vpn_start_error), e)
            }
        }

        return nextState
    }

    /**
     * Starts our own [BackendVpnService] instead of the parent class's service
     */
    override fun startVpnService() {
        TimberBreeze.d("Requesting to start BackendVpnService")
        // Starts BackendVpnService so its foreground notification and revoke broadcast apply.
        context.startService(Intent(context, BackendVpnService::class.java))
    }

}
