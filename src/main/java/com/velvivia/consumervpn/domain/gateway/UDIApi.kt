package com.velvivia.consumervpn.domain.gateway

import com.velvivia.consumervpn.data.gateway.authentication.UDIAPIGateway

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The client of the account API at [baseUrl], which the App sets from the string resource
 * udi_api_url.
 */
object UDIApi {

    /** The product this app signs in for. */
    const val PRODUCT_ID = 1

    var baseUrl: String = "http://127.0.0.1:8080/"
        set(value) {
            field = value
            client = null
        }

    private var client: UDIAPIGateway? = null

    val gateway: UDIAPIGateway
        get() = client ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UDIAPIGateway::class.java)
            .also { client = it }
}
