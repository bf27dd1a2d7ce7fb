/*
 * Stand-in for the WireGuard engine's backend (com.wireguard.android.backend.GoBackend, opened up
 * as the maker's fork has it), which runs the native wg-go. It tunnels nothing: bringing a tunnel
 * up starts the VpnService and waits for it, and each change is handed to the tunnel.
 */
package com.wireguard.android.backend

import android.content.Context
import android.content.Intent
import com.wireguard.config.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

open class GoBackend(private val context: Context) {

    private var currentTunnel: Tunnel? = null

    open fun setState(tunnel: Tunnel?, state: Tunnel.State?, config: Config?): Tunnel.State {
        val target = when (state) {
            Tunnel.State.TOGGLE -> if (currentTunnel == tunnel) Tunnel.State.DOWN else Tunnel.State.UP
            null -> Tunnel.State.DOWN
            else -> state
        }
        if (target == Tunnel.State.UP) {
            requireNotNull(config) { "A tunnel comes up with a configuration" }
            if (!vpnService.isDone) {
                startVpnService()
            }
            vpnService.get(2L, TimeUnit.SECONDS)
            currentTunnel = tunnel
        } else if (currentTunnel == tunnel) {
            currentTunnel = null
        }
        tunnel?.onStateChange(target)
        return target
    }

    protected open fun startVpnService() {
        context.startService(Intent(context, VpnService::class.java))
    }

    open class VpnService : android.net.VpnService() {
        override fun onCreate() {
            vpnService.complete(this)
            super.onCreate()
        }

        override fun onDestroy() {
            vpnService = CompletableFuture()
            super.onDestroy()
        }
    }

    companion object {
        /** The running VpnService, once it has been created. */
        @JvmStatic
        var vpnService: CompletableFuture<VpnService> = CompletableFuture()
    }
}
