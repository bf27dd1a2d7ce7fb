package com.cyvano.vpn.core

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The state of the VPN connection, as the engines report it to VpnRouter.
 */
enum class VpnState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED;

    /** Tells VpnRouter, in this process, that an engine reached this state. */
    fun broadcast(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_VPN_STATE).putExtra(EXTRA_VPN_STATE, name))
    }

    companion object {
        const val ACTION_VPN_STATE = "com.cyvano.vpn.core.VPN_STATE"
        const val EXTRA_VPN_STATE = "com.cyvano.vpn.core.VPN_STATE_VALUE"
    }
}
