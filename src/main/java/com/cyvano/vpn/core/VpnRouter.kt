/*
 * Starts and stops one VPN connection over OpenVPN, IKEv2 or WireGuard, and turns what the engines
 * report into status updates. connect marks CONNECTING, has the factory build the connection,
 * starts it and emits the server's pop. The engines answer through the local broadcast receiver or
 * the WireGuard tunnel callback, and both end in report. report publishes the state, refreshes
 * geolocation, may show the revoked notification and may restart the dropped connection. The
 * connection, configuration and disconnecting fields are shared by these paths, and start must
 * have run before report can restart anything.
 */
package com.cyvano.vpn.core

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.VpnConnection
import com.cyvano.vpn.core.connection.VpnConnectionFactory
import com.cyvano.vpn.core.connection.VpnGeoManager
import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService
import com.wireguard.android.backend.Tunnel
import com.wireguard.android.segregation.LocalWireGuardBackend
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import javax.inject.Inject
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Connects to a server over the chosen protocol's engine, disconnects, and hands on the state the
 * engines report.
 */
class VpnRouter @Inject constructor(
    private val context: Context,
    private val vpnStatusManager: VpnStatusManager,
    private val vpnConnectionFactory: VpnConnectionFactory,
    private val serverToPopJoinFunction: ServerToPopJoinFunction,
    private val vpnGeoManager: VpnGeoManager
) {
    /**
     * The connection last started; report clears it on DISCONNECTED after keeping a copy, and
     * disconnect picks the engine to stop by its type.
     */
    private var connection: VpnConnection? = null
    /**
     * Kept after disconnection so report can still show the revoked notification and restart with
     * the same settings.
     */
    private var configuration: ConnectionConfiguration? = null
    /**
     * Set by disconnect and cleared by start, so a DISCONNECTED that follows a requested stop is
     * not restarted.
     */
    private var disconnecting = false
    /**
     * Built on first use, so a router that never connects over WireGuard creates no backend.
     */
    private val wireGuardBackend by lazy { LocalWireGuardBackend(context) }

    /**
     * The same tunnel is passed to the backend for both up and down; any state other than UP is
     * reported as DISCONNECTED.
     */
    private val tunnel = object : Tunnel {
        override fun getName() = "vpn"

        override fun onStateChange(newState: Tunnel.State) {
            report(if (newState == Tunnel.State.UP) VpnState.CONNECTED else VpnState.DISCONNECTED)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The strongSwan and WireGuard services send their revoke on one action, each with
            // its own extra
            val revoked = intent.getBooleanExtra(STRONGSWAN_REVOKED, false) || intent.getBooleanExtra(WIREGUARD_REVOKED, false)
            // A revoke overrides any state in the intent; an intent with neither a revoke nor a
            // state extra reports nothing, and an unknown state name makes valueOf throw.
            val state = if (revoked) VpnState.DISCONNECTED else intent.getStringExtra(VpnState.EXTRA_VPN_STATE)?.let(VpnState::valueOf)
            state?.let { report(it, revoked) }
        }
    }

    init {
        // One filter covers the engines' state action and the wrapper action, so plain states and
        // revokes arrive in the same onReceive.
        val filter = IntentFilter(VpnState.ACTION_VPN_STATE).apply { addAction(ACTION_VPN_WRAPPER) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    fun status(): Observable<VpnStatusManager.Status> = vpnStatusManager.status()

    /**
     * Starts the engine for the server; emits the server's pop once it is started. The connected
     * state follows from the engine.
     */
    fun connect(server: Server, configuration: ConnectionConfiguration): Observable<PopJoin> {
        // Observers see CONNECTING with this server before the factory looks up protocols or
        // registers keys.
        vpnStatusManager.update(VpnState.CONNECTING, server)
        // start runs for each emitted connection before the pop lookup; an error from the factory,
        // from start or from the lookup all reach doOnError.
        return vpnConnectionFactory.create(server, configuration.vpnConfiguration)
            .doOnNext { start(it, configuration) }
            .flatMap { serverToPopJoinFunction.call(server) }
            .doOnError { error ->
                TimberBreeze.e(error, "Connecting to %s failed", server.name)
                connection = null
                vpnStatusManager.update(VpnState.DISCONNECTED)
                // The API no longer knows the server: load balancing skips it until the next update
                if (error is HttpException && error.code() == HTTP_NOT_FOUND) {
                    // The marking runs detached: its failure is only logged and does not change
                    // the error that connect passes on.
                    vpnStatusManager.markUnreachable(server).subscribe({}, { TimberBreeze.e(it, "Marking %s failed", server.name) })
                }
            }
    }

    fun disconnect() {
        // Raised before any engine is told to stop, so the DISCONNECTED it reports back is not
        // taken for a drop.
        disconnecting = true
        when (connection) {
            is VpnConnection.OpenVpn -> context.stopService(Intent(context, VPNModuleOpenVPNService::class.java))
            is VpnConnection.Ikev2 -> context.startService(
                Intent(context, StrongSwanService::class.java).setAction(CharonVpnService.DISCONNECT_ACTION))
            is VpnConnection.WireGuard -> wireGuardBackend.setState(tunnel, Tunnel.State.DOWN, null)
            // With nothing started, no engine will report back, so DISCONNECTED is published at
            // once.
            null -> report(VpnState.DISCONNECTED)
        }
    }

    private fun start(vpnConnection: VpnConnection, configuration: ConnectionConfiguration) {
        // These are set before the engine starts because its first reports come back through
        // report, which reads them.
        connection = vpnConnection
        this.configuration = configuration
        disconnecting = false
        val notification = configuration.notificationConfiguration
        when (vpnConnection) {
            is VpnConnection.OpenVpn -> {
                // A null intent becomes an IllegalStateException, which reaches connect's
                // doOnError through doOnNext.
                val intent = vpnConnection.profile.prepareStartService(context)
                    ?: throw IllegalStateException("The OpenVPN profile could not be written")
                context.startService(intent
                    .putExtra(VPNModuleOpenVPNService.EXTRA_NOTIFICATION_ID, notification.notificationId)
                    .putExtra(VPNModuleOpenVPNService.EXTRA_NOTIFICATION, notification.notification))
            }
            is VpnConnection.Ikev2 -> context.bindService(Intent(context, VPNModuleStrongSwanVpnStateService::class.java),
                object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                        // The state service gets the notification before StrongSwanService is
                        // started with the profile bundle, and the binding is released right after
                        // that start request.
                        val stateService = (binder as VpnStateService.LocalBinder).service as VPNModuleStrongSwanVpnStateService
                        stateService.serviceNotification = notification
                        context.startService(Intent(context, StrongSwanService::class.java).putExtras(vpnConnection.profile))
                        context.unbindService(this)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {}
                }, Context.BIND_AUTO_CREATE)
            is VpnConnection.WireGuard -> {
                // The notification is set before the tunnel goes up; later state changes return
                // through the tunnel's onStateChange.
                wireGuardBackend.setConfigurationNotification(notification)
                wireGuardBackend.setState(tunnel, Tunnel.State.UP, vpnConnection.config)
            }
        }
    }

    private fun report(state: VpnState, revoked: Boolean = false) {
        // Copied before it may be cleared, so a drop can be restarted with the same connection.
        val dropped = connection
        if (state == VpnState.DISCONNECTED) {
            connection = null
        }
        // On DISCONNECTED the connection is already null, so the status carries no server.
        vpnStatusManager.update(state, connection?.server)
        if (state != VpnState.CONNECTING) {
            // Off the main thread, where the engines' reports arrive
            vpnGeoManager.update().subscribeOn(Schedulers.io()).subscribe()
        }
        val last = configuration
        // The system ended the VPN: the connection's revoked notification tells the user
        if (revoked && last != null) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(last.vpnRevokedNotification.notificationId, last.vpnRevokedNotification.notification)
        }
        // An engine that stopped unasked and unrevoked starts again when the connection says so
        if (state == VpnState.DISCONNECTED && dropped != null && !disconnecting && !revoked && last?.vpnConfiguration?.autoReconnect == true) {
            // Example: with autoReconnect true, an OpenVPN DISCONNECTED that arrives while
            // disconnecting is false calls start again, which stores the dropped connection and
            // clears the flag; after disconnect() the same report only publishes DISCONNECTED.
            start(dropped, last)
        }
    }

    companion object {
        const val ACTION_VPN_WRAPPER = "com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER"
        const val STRONGSWAN_REVOKED = "com.cyvano.vpn.module.strongswan.api.service.VPN_REVOKED"
        const val WIREGUARD_REVOKED = "com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED"
    }
}
