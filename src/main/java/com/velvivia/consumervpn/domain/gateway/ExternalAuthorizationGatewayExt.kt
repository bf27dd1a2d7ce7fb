package com.velvivia.consumervpn.domain.gateway

import com.velvivia.consumervpn.data.failure.UDIAuthErrorException
import com.velvivia.consumervpn.data.failure.UDIRefreshTokenErrorException
import com.velvivia.consumervpn.data.repository.UDIEncryptedSharedPrefsCredentialsRepository
import com.velvivia.consumervpn.data.util.onErrorMapThrowable
import com.velvivia.consumervpn.domain.model.RefreshTokenRequestData
import com.velvivia.consumervpn.domain.service.authorization.failure.UserNotAuthorizedFailure

import io.reactivex.Single

/**
 * Renews the stored account token through POST /refreshtoken and stores the new tokens.
 */
internal fun ExternalAuthorizationGateway.refreshUDIToken(
    repository: UDIEncryptedSharedPrefsCredentialsRepository
) = repository.getUDITokenData()
    .switchIfEmpty(Single.error(UserNotAuthorizedFailure()))
    .flatMap { UDIApi.gateway.refreshToken(RefreshTokenRequestData(it.token, it.refreshToken)) }
    .map { response ->
        val tokens = response.body()
        if (!response.isSuccessful || tokens?.token == null) {
            throw UDIRefreshTokenErrorException("Token refresh refused")
        }
        repository.saveUDITokenData(tokens)
        tokens
    }.onErrorMapThrowable(::mapThrowable)

/**
 * Reads the user info again, stores it with the time of the check, and answers whether the user is
 * disabled or the subscription has ended.
 */
internal fun ExternalAuthorizationGateway.isAccountUDIExpired(
    token: String,
    repository: UDIEncryptedSharedPrefsCredentialsRepository
): Single<Boolean> = UDIApi.gateway.getUserInfo(token)
    .map { response ->
        val info = response.body()
        if (!response.isSuccessful || info == null) {
            throw UDIAuthErrorException("Error communication with server")
        }
        val now = System.currentTimeMillis() / 1000
        repository.saveUserInfo(info)
        repository.saveCheckSubscriptionTime(now)
        info.isEnabled != true || (info.accountSubscription?.expiresAt ?: 0L) <= now
    }.onErrorMapThrowable(::mapThrowable)
