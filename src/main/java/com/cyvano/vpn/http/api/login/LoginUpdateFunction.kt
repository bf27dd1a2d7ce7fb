/*
 * Sends one built login or refresh Request through ApiRequest, passing LoginErrorFunction as its
 * error function. It then flat-maps the result through LoganSquareParseFunction to emit a
 * LoginResponse.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.error.LoginErrorFunction
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.ResponseError
import okhttp3.Request
import rx.Observable
import rx.functions.Func1
import javax.inject.Inject

open class LoginUpdateFunction @Inject constructor(
    private val apiRequest: ApiRequest<ResponseError>,
    private val loginErrorFunction: LoginErrorFunction
) : Func1<Request, Observable<LoginResponse>> {

    override fun call(request: Request): Observable<LoginResponse> {
        // Observable.just wraps the single request so it fits ApiRequest's Observable-based input.
        return apiRequest.performRequest(Observable.just(request), loginErrorFunction)
            .flatMap(LoganSquareParseFunction(LoginResponse::class.java))
    }
}
