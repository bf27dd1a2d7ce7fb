/*
 * Connects the VPN in three ordered steps: the parent's setup, a check that the account has not
 * expired, then a connection using stored settings. Each step starts only after the previous one
 * completes, so an expired account ends the chain before any connection attempt.
 */
package com.velvivia.consumervpn.domain.service.vpn

import com.velvivia.consumervpn.data.failure.UnknownErrorException
import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService
import com.velvivia.consumervpn.domain.service.settings.SettingsService

import io.reactivex.Completable

class UDIExternalVpnService(
        private val externalVpnConnectionGateway: ExternalVpnConnectionGateway,
        private val authenticationService: UserAuthenticationService,
        private val userAuthorizationService: UserAuthorizationService,
        private val settingsService: SettingsService
) : ExternalVpnService(externalVpnConnectionGateway,
        authenticationService,
        settingsService) {

    /**
     * connectWithStoredSettings() is called while the chain is being built, but its Completable is
     * subscribed only after the expiry check completes.
     */
    override fun connect(): Completable {
        return startVpnSetup()
                .andThen(userAuthorizationService.isAccountExpired().flatMapCompletable {
                    if (it)
                        Completable.error(UnknownErrorException("Subscription expired"))
                    else
                        Completable.complete()
                })
                .andThen(connectWithStoredSettings())
    }
}
