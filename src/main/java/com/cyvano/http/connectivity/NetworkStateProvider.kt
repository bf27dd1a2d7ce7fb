/*
 * Reports the device's network as 0 for Wi-Fi, 1 for any other connected network and 2 for none,
 * reading the active network anew on each read.
 */
package com.cyvano.http.connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Reads the active network from the ConnectivityManager.
 */
class NetworkStateProvider(context: Context) : INetworkStateProvider {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    override val simplifiedNetworkState: Int
        get() {
            val network = connectivityManager.activeNetworkInfo
            return when {
                // A network that exists but is not yet connected counts as none, 2.
                network == null || !network.isConnected -> 2
                network.type == ConnectivityManager.TYPE_WIFI -> 0
                else -> 1
            }
        }
}
