/*
 * Does for logout what LoginUpdateFunction does for login. The Request goes through ApiRequest
 * with LogoutErrorFunction, and the result is parsed into a LogoutResponse.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.error.LogoutErrorFunction
import com.cyvano.vpn.http.api.model.auth.LogoutResponse
import com.cyvano.vpn.http.api.model.auth.ResponseError
import okhttp3.Request
import rx.Observable
import rx.functions.Func1
import javax.inject.Inject

open class LogoutUpdateFunction @Inject constructor(
    private val apiRequest: ApiRequest<ResponseError>,
    private val logoutErrorFunction: LogoutErrorFunction
) : Func1<Request, Observable<LogoutResponse>> {

    override fun call(request: Request): Observable<LogoutResponse> {
        // Authenticator applies this through flatMap, so an error here surfaces on the Observable
        // that logout returns.
        return apiRequest.performRequest(Observable.just(request), logoutErrorFunction)
            .flatMap(LoganSquareParseFunction(LogoutResponse::class.java))
    }
}
