/*
 * Signs the user in through the authentication gateway and treats stored credentials as the
 * signed-in state. Sign-in saves the credentials only after the gateway succeeds. Reading
 * credentials fails with NotAuthenticatedFailure when none are stored. Logout clears the stored
 * credentials and the chosen location even when the gateway call fails, so the local state always
 * ends signed out.
 */
package com.velvivia.consumervpn.domain.service.authentication

import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository
import com.velvivia.consumervpn.domain.service.authentication.failure.NotAuthenticatedFailure

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Signs the user in to the VPN SDK and keeps the credentials.
 */
open class ExternalUserAuthenticationService(
    private val credentialsRepository: CredentialsRepository,
    private val connectionRequestSettingsRepository: ConnectionRequestSettingsRepository,
    generalConnectionSettingsRepository: GeneralConnectionSettingsRepository,
    private val externalAuthenticationGateway: ExternalAuthenticationGateway,
    authorizationGateway: ExternalAuthorizationGateway,
    serversGateway: ExternalServersGateway
) : UserAuthenticationService {

    /**
     * True as soon as credentials are stored; it does not check them against the server.
     */
    override fun isAuthenticated(): Single<Boolean> = credentialsRepository.hasCredentials()

    /**
     * andThen runs the save only after the gateway completes, so a failed sign-in stores nothing.
     */
    override fun authenticate(credentials: Credentials): Completable =
        externalAuthenticationGateway.authenticate(credentials)
            .andThen(credentialsRepository.saveCredentials(credentials))

    /**
     * The SDK is signed out even when the API can't be told; the credentials and the chosen
     * location go.
     */
    override fun logout(): Completable =
        externalAuthenticationGateway.logout().onErrorComplete()
            .andThen(credentialsRepository.deleteCredentials())
            .andThen(connectionRequestSettingsRepository.clear())

    /**
     * Each access builds a new Single over the repository, so it reflects the latest stored
     * credentials.
     */
    override val credentials: Single<Credentials>
        get() = credentialsRepository.getCredentials().switchIfEmpty(Single.error(NotAuthenticatedFailure()))
}
