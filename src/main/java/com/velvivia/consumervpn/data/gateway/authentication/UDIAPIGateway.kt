/*
 * Retrofit contract for the login service: username login, token refresh and fetching employee
 * user info. Each call yields an RxJava Single of the raw Response, so an HTTP error status still
 * arrives as a successful emission. Callers must check the status and body themselves.
 */
package com.velvivia.consumervpn.data.gateway.authentication

import com.velvivia.consumervpn.domain.model.LoginRequestData
import com.velvivia.consumervpn.domain.model.LoginResponseData
import com.velvivia.consumervpn.domain.model.RefreshTokenRequestData
import com.velvivia.consumervpn.domain.model.TokensData
import com.velvivia.consumervpn.domain.model.UserInfoResponseData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UDIAPIGateway {

    /**
     * The token goes into the authorization header exactly as passed.
     */
    @GET("/employee/userinfo")
    fun getUserInfo(@Header("authorization") token: String): Single<Response<UserInfoResponseData>>

    @POST("/login")
    fun loginWithUsername(@Body loginRequestData: LoginRequestData): Single<Response<LoginResponseData>>

    @POST("/refreshtoken")
    fun refreshToken(@Body refreshTokenRequestData: RefreshTokenRequestData): Single<Response<TokensData>>
}
