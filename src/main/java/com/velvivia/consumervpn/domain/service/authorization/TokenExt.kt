package com.velvivia.consumervpn.domain.service.authorization

import android.text.TextUtils

import com.velvivia.consumervpn.data.repository.UDIEncryptedSharedPrefsCredentialsRepository
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway
import com.velvivia.consumervpn.domain.gateway.refreshUDIToken
import com.velvivia.consumervpn.domain.model.TokensData
import com.velvivia.consumervpn.domain.service.authorization.failure.UserNotAuthorizedFailure

import io.reactivex.Single

import java.util.concurrent.TimeUnit

/**
 * Fails with UserNotAuthorizedFailure when no token data is stored or its token is null or empty.
 */
private fun getTokenData(credentialsRepository: UDIEncryptedSharedPrefsCredentialsRepository):
        Single<TokensData> {
    return credentialsRepository.getUDITokenData()
            .switchIfEmpty(Single.error(UserNotAuthorizedFailure()))
            .flatMap {
                if (TextUtils.isEmpty(it.token)) {
                    Single.error(UserNotAuthorizedFailure())
                } else {
                    Single.just(it)
                }
            }
}

internal fun getValidUDITokenData(
        credentialsRepository: UDIEncryptedSharedPrefsCredentialsRepository,
        externalAuthorizationGateway: ExternalAuthorizationGateway
): Single<TokensData> {
    // Expired or missing token details trigger a refresh through the gateway; otherwise the stored
    // data is returned.
    return isTokenExpired(credentialsRepository).flatMap { expired ->
        if (expired) {
            externalAuthorizationGateway.refreshUDIToken(credentialsRepository)
        } else {
            getTokenData(credentialsRepository)
        }
    }
}

// A token counts as expired from 10 minutes before its expiry (in seconds), so it is renewed in time
private fun isTokenExpired(credentialsRepository: UDIEncryptedSharedPrefsCredentialsRepository): Single<Boolean> {
    // With the clock at 1,000,000 s the cutoff is 1,000,600 s: an exp of 1,000,599 counts as
    // expired. A null exp counts as expired, and so do missing details.
    return credentialsRepository.getUDITokenDetails()
            .map { (it.exp ?: 0L) < (System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10)) / 1000 }
            .switchIfEmpty(Single.just(true))
}
