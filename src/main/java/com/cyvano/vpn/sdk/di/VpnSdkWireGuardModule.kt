/*
 * Dagger module building the Retrofit endpoint for WireGuard calls, with Gson bodies and RxJava 2
 * call types.
 */
package com.cyvano.vpn.sdk.di

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.sdk.config.SdkConfig
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The base URL is apiHost with its %s filled by an empty string, so an apiHost ending in "/%s"
 * yields its prefix ending in "/", which Retrofit needs for a base URL.
 */
@Module
class VpnSdkWireGuardModule {
    /** The WireGuard call lives on the VPN API's host. */
    @Provides
    fun providesWireGuardApi(configuration: VpnApiConfiguration, sdkConfig: SdkConfig): WireGuardEndpoint =
        Retrofit.Builder()
            .baseUrl(String.format(configuration.apiHost, ""))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(WireGuardEndpoint::class.java)
}
