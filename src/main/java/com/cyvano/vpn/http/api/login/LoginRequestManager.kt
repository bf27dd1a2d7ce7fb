/*
 * Builds unsent OkHttp POST requests for the login, logout and token-refresh endpoints from the
 * VPN API configuration. Each method maps every configuration that GetConfiguration emits into one
 * Request, which Authenticator hands to the update functions to send.
 */
package com.cyvano.vpn.http.api.login

import android.os.Build
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.RequestMediaType
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.model.auth.LoginRequest
import com.cyvano.vpn.http.api.model.auth.RefreshRequest
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.Util
import rx.Observable
import javax.inject.Inject

open class LoginRequestManager @Inject constructor(
    private val getConfiguration: GetConfiguration<VpnApiConfiguration>,
    private val deviceInfo: DeviceInfo
) {

    /**
     * apiHost serves as a format pattern whose placeholder receives the endpoint path.
     * String.format ignores extra arguments, so a host without a placeholder would give the same
     * URL for every endpoint.
     */
    open fun requestLogin(username: String, password: String): Observable<Request> {
        return getConfiguration.execute().map { configuration ->
            val host = String.format(configuration.apiHost, configuration.apiLoginEndpoint)

            val requestData = LoginRequest()
            requestData.userName = username
            requestData.password = password
            requestData.uuid = deviceInfo.uuid
            requestData.apiKey = configuration.apiKey
            requestData.client = configuration.client
            // The OS field carries the Android API level as a decimal string, for example "29" on
            // API level 29.
            requestData.os = Build.VERSION.SDK_INT.toString()

            // The filled LoginRequest is serialized to JSON and becomes the POST body with the
            // JSON media type.
            val jsonString = LoganSquare.serialize(requestData)
            val requestBody = RequestBody.create(RequestMediaType.JSON, jsonString)

            Request.Builder()
                .url(host)
                .post(requestBody)
                .build()
        }
    }

    open fun requestLogout(accessToken: String): Observable<Request> {
        return getConfiguration.execute().map { configuration ->
            val host = String.format(configuration.apiHost, configuration.apiLogoutEndpoint)

            // Logout sends no JSON and puts the token only in the bearer header. OkHttp's empty
            // body is used because post requires a non-null body.
            Request.Builder()
                .url(host)
                .addHeader("Authorization", "Bearer $accessToken")
                .post(Util.EMPTY_REQUEST)
                .build()
        }
    }

    open fun requestRefreshToken(refreshToken: String, accessToken: String): Observable<Request> {
        return getConfiguration.execute().map { configuration ->
            val host = String.format(configuration.apiHost, configuration.apiTokenRefreshEndpoint)

            // The access token is sent twice, in this JSON body and in the Authorization header
            // below.
            val requestData = RefreshRequest(configuration.client, Build.VERSION.SDK_INT.toString(), refreshToken, configuration.apiKey, accessToken)

            val jsonString = LoganSquare.serialize(requestData)
            val requestBody = RequestBody.create(RequestMediaType.JSON, jsonString)

            Request.Builder()
                .url(host)
                .addHeader("Authorization", "Bearer $accessToken")
                .post(requestBody)
                .build()
        }
    }
}
