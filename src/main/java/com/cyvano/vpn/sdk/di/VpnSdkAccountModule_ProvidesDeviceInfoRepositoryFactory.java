/*
 * Supplies a DeviceInfoRepository that VpnSdkAccountModule builds from a SharedPreferences
 * instance taken from the provider, and checks the module's result for null.
 */
package com.cyvano.vpn.sdk.di;

import android.content.SharedPreferences;

import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkAccountModule_ProvidesDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
    private final VpnSdkAccountModule module;
    /**
     * Read only inside get(); the factory holds the provider rather than the preferences object,
     * so the lookup waits until a repository is requested.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VpnSdkAccountModule_ProvidesDeviceInfoRepositoryFactory(VpnSdkAccountModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public DeviceInfoRepository get() {
        return providesDeviceInfoRepository(module, sharedPreferencesProvider.get());
    }

    public static VpnSdkAccountModule_ProvidesDeviceInfoRepositoryFactory create(VpnSdkAccountModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VpnSdkAccountModule_ProvidesDeviceInfoRepositoryFactory(module, sharedPreferencesProvider);
    }

    public static DeviceInfoRepository providesDeviceInfoRepository(VpnSdkAccountModule instance, SharedPreferences sharedPreferences) {
        // If the module returns null, this throws a NullPointerException carrying the message
        // below instead of passing null on to the caller.
        return Preconditions.checkNotNull(instance.providesDeviceInfoRepository(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
