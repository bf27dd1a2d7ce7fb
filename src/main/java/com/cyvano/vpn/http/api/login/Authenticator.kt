/*
 * Chains request building, sending and parsing for login, token refresh and logout into single
 * Observables. Login and refresh follow the same path: LoginRequestManager builds the Request,
 * LoginUpdateFunction sends it and yields a LoginResponse, and AccountUpdateFunction stores it.
 * Logout only sends and parses, with no stored account state written here.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.LogoutResponse
import rx.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class Authenticator @Inject constructor(
    private val loginRequestManager: LoginRequestManager,
    private val loginUpdateFunction: LoginUpdateFunction,
    private val accountUpdateFunction: AccountUpdateFunction,
    private val logoutUpdateFunction: LogoutUpdateFunction
) {

    open fun authenticateUser(username: String, password: String): Observable<LoginResponse> {
        return loginRequestManager.requestLogin(username, password)
            .flatMap(loginUpdateFunction)
            .doOnNext(accountUpdateFunction)
    }

    open fun logout(accessToken: String): Observable<LogoutResponse> {
        return loginRequestManager.requestLogout(accessToken)
            .flatMap(logoutUpdateFunction)
    }

    open fun refreshAccessToken(refreshToken: String, accessToken: String): Observable<LoginResponse> {
        return loginRequestManager.requestRefreshToken(refreshToken, accessToken)
            .flatMap(loginUpdateFunction)
            .doOnNext(accountUpdateFunction)
    }
}
