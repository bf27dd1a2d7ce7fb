/*
 * Wraps UDIApi.gateway calls as extensions on ExternalAuthenticationGateway and sends every error
 * through mapThrowable, so callers see network, known auth or unknown failures. authenticateUDI
 * turns a login response into the credentials paired with tokens, while getUserInfo hands back the
 * raw Response.
 */
package com.velvivia.consumervpn.domain.gateway

import com.cyvano.http.api.NetworkUnavailableException
import com.velvivia.consumervpn.data.failure.DataFailure
import com.velvivia.consumervpn.data.failure.NetworkNotAvailableFailure
import com.velvivia.consumervpn.data.failure.UDIAuthErrorException
import com.velvivia.consumervpn.data.failure.UDIRefreshTokenErrorException
import com.velvivia.consumervpn.data.failure.UnknownErrorException
import com.velvivia.consumervpn.data.util.onErrorMapThrowable
import com.velvivia.consumervpn.domain.failure.DomainFailure
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.LoginRequestData
import com.velvivia.consumervpn.domain.model.TokensData
import com.velvivia.consumervpn.domain.model.UserInfoResponseData

import io.reactivex.Single

import java.io.IOException

import retrofit2.Response

internal fun ExternalAuthenticationGateway.authenticateUDI(
    credentials: Credentials,
    deviceId: String,
    productId: Int = UDIApi.PRODUCT_ID
): Single<Pair<Credentials, TokensData>> = UDIApi.gateway.loginWithUsername(
    LoginRequestData(credentials.username, credentials.password, deviceId, productId)
).map { response ->
    when {
        // Any unsuccessful HTTP status, a null body, a status other than 1 or missing tokens falls
        // through to the throw below.
        response.isSuccessful -> {
            val body = response.body()
            when {
                // Status 1 marks a successful login
                body != null && body.status == 1 -> {
                    body.tokens?.let { tokens ->
                        return@map Pair(credentials, tokens)
                    }
                }
            }
        }
    }
    // Thrown inside map, this becomes the stream error, and mapThrowable passes
    // UDIAuthErrorException on unchanged.
    throw UDIAuthErrorException("Invalid credentials")
}.onErrorMapThrowable(::mapThrowable)

/**
 * An unsuccessful HTTP status stays inside the Response for the caller; only stream errors are
 * mapped.
 */
fun ExternalAuthenticationGateway.getUserInfo(token: String): Single<Response<UserInfoResponseData>> =
    UDIApi.gateway.getUserInfo(token).onErrorMapThrowable(::mapThrowable)

/**
 * For example, a SocketTimeoutException is an IOException and becomes NetworkNotAvailableFailure,
 * an IllegalStateException("x") becomes UnknownErrorException("x"), and a DomainFailure is
 * returned as is.
 */
fun mapThrowable(throwable: Throwable): Throwable {
    return when {
        throwable is IOException || throwable is NetworkUnavailableException -> {
            NetworkNotAvailableFailure()
        }
        throwable !is DomainFailure
                && throwable !is DataFailure
                && throwable !is UDIAuthErrorException
                && throwable !is UDIRefreshTokenErrorException -> {
            UnknownErrorException(throwable.message)
        }
        else -> throwable
    }
}
