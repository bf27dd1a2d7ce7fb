package com.cyvano.http.connectivity

/**
 * The device's network in three states: 0 Wi-Fi, 1 another network, 2 none.
 */
interface INetworkStateProvider {
    val simplifiedNetworkState: Int
}
