/*
 * Dagger providers for account creation, chained in order: a data source from SdkConfig, a gateway
 * over that source and Gson, a device info repository over SharedPreferences, and a service
 * combining the gateway, a TV flag and the repository.
 */
package com.cyvano.vpn.sdk.di

import android.content.SharedPreferences
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource
import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway
import com.cyvano.vpn.sdk.features.create.domain.service.AccountCreationService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module
class VpnSdkAccountModule {
    /**
     * Gson and SharedPreferences are not provided in this module, so the component must supply
     * them from elsewhere.
     */
    @Provides
    fun providesAccountCreationApiDataSource(config: SdkConfig) = AccountCreationDataSource(config)

    @Provides
    fun providesExternalAccountCreationGateway(accountCreationDataSource: AccountCreationDataSource, gson: Gson) =
        ExternalAccountCreationGateway(accountCreationDataSource, gson)

    @Provides
    fun providesDeviceInfoRepository(sharedPreferences: SharedPreferences) = DeviceInfoRepository(sharedPreferences)

    /**
     * The Boolean is taken unqualified from the graph, and VpnSdkModule.providesIsDeviceTv
     * supplies such a Boolean.
     */
    @Provides
    fun providesAccountCreationService(
        externalAccountCreationGateway: ExternalAccountCreationGateway,
        isTvDevice: Boolean,
        deviceInfoRepository: DeviceInfoRepository
    ) = AccountCreationService(externalAccountCreationGateway, isTvDevice, deviceInfoRepository)
}
