/*
 * Connects the signed-in user to the chosen location through the connection gateway, in a fixed
 * order: first the sign-in check, then the chosen location, then the credentials. Only then does
 * it pass credentials, location and the current protocol, port, scramble and auto-reconnect values
 * to the gateway. Disconnecting and the state stream go straight to the gateway. The class is open
 * and its two steps are protected, so a subclass can reuse them.
 */
package com.velvivia.consumervpn.domain.service.vpn

import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.settings.SettingsService
import com.velvivia.consumervpn.domain.service.settings.failure.LocationNotSelectedFailure
import com.velvivia.consumervpn.domain.service.vpn.exception.AuthRequiredToConnectFailure

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Connects a signed-in user through the connection gateway.
 */
open class ExternalVpnService(
    private val externalVpnConnectionGateway: ExternalVpnConnectionGateway,
    private val authenticationService: UserAuthenticationService,
    private val settingsService: SettingsService
) : VpnService {

    /**
     * andThen subscribes to the settings step only after the sign-in check completes. If the check
     * fails, the location is never read and that error reaches the caller. The protocol, port,
     * scramble and auto-reconnect values are read only when the credentials arrive, so a change
     * made before that moment is used.
     */
    override fun connect(): Completable = startVpnSetup().andThen(connectWithStoredSettings())

    override fun disconnect(): Completable = externalVpnConnectionGateway.disconnect()

    override fun connectionState() = externalVpnConnectionGateway.connectionState()

    /** Fails with AuthRequiredToConnectFailure when no user is signed in. */
    protected fun startVpnSetup(): Completable = authenticationService.isAuthenticated()
        .flatMapCompletable { if (it) Completable.complete() else Completable.error(AuthRequiredToConnectFailure()) }

    /** Fails with LocationNotSelectedFailure when no location is chosen. */
    protected fun connectWithStoredSettings(): Completable = settingsService.getServerLocation()
        .switchIfEmpty(Single.error(LocationNotSelectedFailure()))
        .flatMapCompletable { location ->
            authenticationService.credentials.flatMapCompletable { credentials ->
                externalVpnConnectionGateway.connect(
                    credentials, location, settingsService.protocol, settingsService.port, settingsService.scramble,
                    settingsService.autoReconnect)
            }
        }
}
