/*
 * Decides account expiry through a chain of single-value steps. isAccountSubscriptionExpired
 * checks that credentials exist, gets a current UDI token, then asks the gateway for the UDI
 * expiry status with that token. isAccountExpired consults the gateway's general check only when
 * that first result is false. Both token steps cast the repository, so it must be a
 * UDIEncryptedSharedPrefsCredentialsRepository at runtime.
 */
package com.velvivia.consumervpn.domain.service.authorization

import com.velvivia.consumervpn.data.repository.UDIEncryptedSharedPrefsCredentialsRepository
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway
import com.velvivia.consumervpn.domain.gateway.isAccountUDIExpired
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.service.authorization.failure.UserNotAuthorizedFailure

import io.reactivex.Single

class UDIUserAuthorizationService(
        private val credentialsRepository: CredentialsRepository,
        private val externalAuthorizationGateway: ExternalAuthorizationGateway
) : ExternalUserAuthorizationService(credentialsRepository, externalAuthorizationGateway) {

    override fun isAccountExpired(): Single<Boolean> {
        return isAccountSubscriptionExpired()
                .flatMap {
                    // A true result short-circuits, so the gateway's own expiry check runs only
                    // for a non-expired subscription.
                    if (it) {
                        Single.just(true)
                    } else {
                        externalAuthorizationGateway.isAccountExpired()
                    }
                }
    }

    fun isAccountSubscriptionExpired(): Single<Boolean> {
        return credentialsRepository.hasCredentials()
                .flatMap {
                    // Without credentials, deleteCredentials is called and the chain fails with
                    // UserNotAuthorizedFailure, so no token step runs.
                    if (!it) {
                        credentialsRepository.deleteCredentials()
                        return@flatMap Single.error<Boolean>(UserNotAuthorizedFailure())
                    } else {
                        return@flatMap Single.just(it)
                    }
                }.flatMap {
                    // The token is refreshed through the gateway when it expires within ten
                    // minutes, otherwise read from storage.
                    getValidUDITokenData(
                            credentialsRepository as UDIEncryptedSharedPrefsCredentialsRepository,
                            externalAuthorizationGateway
                    )
                }.flatMap {
                    externalAuthorizationGateway.isAccountUDIExpired(
                            it.token!!,
                            credentialsRepository as UDIEncryptedSharedPrefsCredentialsRepository
                    )
                }
    }
}
