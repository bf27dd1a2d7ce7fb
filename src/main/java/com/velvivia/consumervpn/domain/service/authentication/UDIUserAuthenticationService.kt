/*
 * Signs a user in through a UDI account, then swaps that account for per-product VPN credentials.
 * authenticate either runs a fresh UDI login or reuses the stored UDI token. It then fetches user
 * info with the token, picks the credential tied to the feature named vpn, authenticates the VPN
 * gateway with it and stores it. Any failure in the chain deletes stored credentials before the
 * error is passed on. The credentials repository is shared with the parent class and must be the
 * encrypted UDI implementation for the casts to hold.
 */
package com.velvivia.consumervpn.domain.service.authentication

import android.text.TextUtils
import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.data.failure.UDIAuthErrorException
import com.velvivia.consumervpn.data.repository.UDIEncryptedSharedPrefsCredentialsRepository
import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway
import com.velvivia.consumervpn.domain.gateway.authenticateUDI
import com.velvivia.consumervpn.domain.gateway.getUserInfo
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.TokensData
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository
import com.velvivia.consumervpn.domain.service.authorization.getValidUDITokenData
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import io.reactivex.Completable
import io.reactivex.Single

internal class UDIUserAuthenticationService constructor(
    private val credentialsRepository: CredentialsRepository,
    connectionRequestSettingsRepository: ConnectionRequestSettingsRepository,
    generalConnectionSettingsRepository: GeneralConnectionSettingsRepository,
    private val externalAuthenticationGateway: ExternalAuthenticationGateway,
    private val authorizationGateway: ExternalAuthorizationGateway,
    serversGateway: ExternalServersGateway,
    private val analyticsService: AnalyticsService
) : ExternalUserAuthenticationService(
    credentialsRepository,
    connectionRequestSettingsRepository,
    generalConnectionSettingsRepository,
    externalAuthenticationGateway,
    authorizationGateway,
    serversGateway
) {

    /**
     * Answers from stored credentials alone; no server call is made.
     */
    override fun isAuthenticated(): Single<Boolean> {
        return credentialsRepository.hasCredentials()
    }

    /**
     * Runs the parent logout first and cancels the scheduled token refresh only after it
     * completes; a failed parent logout skips the cancel.
     */
    override fun logout(): Completable {
        return super.logout().andThen(authorizationGateway.cancelScheduledRefreshToken())
    }

    override fun authenticate(credentials: Credentials): Completable {
        return (credentialsRepository as UDIEncryptedSharedPrefsCredentialsRepository).getUDICredentials()
            .switchIfEmpty(Single.just(Credentials("", "")))
            .flatMap { storedUdiCredentials ->
                if (TextUtils.isEmpty(storedUdiCredentials.username)) {
                    // A missing stored UDI account becomes empty credentials through
                    // switchIfEmpty, so both a missing and a blank username lead to a fresh UDI
                    // login.
                    authenticateUDI(credentials)
                } else {
                    // With a stored UDI account the stored token is reused, and the caller's
                    // credentials only fill the first slot of the pair, which later steps ignore.
                    getValidUDITokenData(credentialsRepository as UDIEncryptedSharedPrefsCredentialsRepository,
                        authorizationGateway).map { Pair(credentials, it) }
                }
            }
            .flatMap {
                // Assumes the token is set; a null token throws here and falls to the error
                // handler below.
                externalAuthenticationGateway.getUserInfo(it.second.token!!)
            }
            .map {
                // User info is saved as soon as the response has a body, before the enabled check,
                // so it is written even for a disabled user.
                if (it.isSuccessful && it.body() != null) {
                    (credentialsRepository as UDIEncryptedSharedPrefsCredentialsRepository).saveUserInfo(it.body()!!)
                    var featureId = -1

                    // A null enabled flag counts as disabled.
                    if (it.body()!!.isEnabled != true) {
                        throw UDIAuthErrorException("User is not enabled")
                    }

                    // featureId stays -1 when features is null or the vpn feature has a null id;
                    // if features exist but none is named vpn (case ignored), first throws
                    // instead. Example: features [(Vpn, 7)] gives 7.
                    if (it.body()?.features != null) {
                        featureId = it.body()?.features?.first { feature ->
                            feature.name.equals("vpn", true)
                        }?.id ?: featureId
                    }
                    // Picks the first credential whose featureId matches and whose username is
                    // set; with featureId 7 and entries [(3, a), (7, null), (7, b)] the result is
                    // (7, b). A null, empty or unmatched list all end in the same error.
                    return@map if (it.body()?.credentials != null ) {
                        if(it.body()!!.credentials!!.isNotEmpty()) {
                            val filteredCredentials = it.body()?.credentials!!.filter { featureCredentials ->
                                featureCredentials.featureId == featureId &&
                                        featureCredentials.credential?.username != null
                            }
                            if (filteredCredentials.isNotEmpty()) {
                                it.body()?.credentials!!.filter { featureCredentials ->
                                    featureCredentials.featureId == featureId &&
                                            featureCredentials.credential?.username != null
                                }.first()
                            } else {
                                throw UDIAuthErrorException("Invalid credential for product")
                            }
                        } else {
                            throw UDIAuthErrorException("Invalid credential for product")
                        }
                    } else {
                        throw UDIAuthErrorException("Invalid credential for product")
                    }
                } else {
                    // Reached for a non-success response or a null body.
                    throw UDIAuthErrorException("Error communication with server")
                }
            }
            .map { featureCredentials ->
                Credentials(
                    featureCredentials.credential!!.username!!,
                    featureCredentials.credential!!.password!!
                )
            }
            .flatMapCompletable { newFeatureCredentials ->
                return@flatMapCompletable externalAuthenticationGateway.authenticate(newFeatureCredentials).andThen(
                    credentialsRepository.saveCredentials(newFeatureCredentials)
                ).andThen(
                    Completable.create { emitter ->
                        analyticsService.reportApp(
                            EventData.Builder()
                                .eventName(EventKey.Name.VPN_LOG_IN)
                                .operation(EventKey.Operation.SUCCESS)
                                .build()
                        )
                        emitter.onComplete()
                    }
                )
            }
            // A refused sign-in keeps nothing, so the next one does not reuse its account
            .onErrorResumeNext { error: Throwable ->
                credentialsRepository.deleteCredentials().andThen(Completable.error(error))
            }
    }

    /**
     * Sends the credentials with the stored device id, then saves the returned UDI account and
     * token data and reports the install event before passing the pair on; these side effects run
     * inside map, so they repeat on each subscription.
     */
    private fun authenticateUDI(credentials: Credentials): Single<Pair<Credentials, TokensData>> {
        return externalAuthenticationGateway.authenticateUDI(credentials, (credentialsRepository as UDIEncryptedSharedPrefsCredentialsRepository).getDeviceId()).map {
            credentialsRepository.saveUDICredentials(it.first)
            credentialsRepository.saveUDITokenData(it.second)
            analyticsService.reportInstall(
                EventData.Builder()
                    .eventName(EventKey.Name.AUTHENTICATION)
                    .status("success")
                    .build()
            )
            it
        }
    }
}
