/*
 * Stand-in for the WireGuard engine's tunnel contract (com.wireguard.android.backend.Tunnel).
 */
package com.wireguard.android.backend

interface Tunnel {
    fun getName(): String
    fun onStateChange(newState: State)

    enum class State { DOWN, TOGGLE, UP }
}
