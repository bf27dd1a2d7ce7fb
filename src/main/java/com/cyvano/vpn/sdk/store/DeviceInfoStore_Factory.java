/*
 * Builds a DeviceInfoStore from a SharedPreferences instance taken from the provider; every get()
 * makes and returns a new store.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoStore_Factory implements Factory<DeviceInfoStore> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Only stores the provider; the preferences are not looked up until get() runs.
     */
    public DeviceInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public DeviceInfoStore get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static DeviceInfoStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DeviceInfoStore_Factory(sharedPreferencesProvider);
    }

    public static DeviceInfoStore newInstance(SharedPreferences sharedPreferences) {
        // No null check, since the result comes straight from a constructor.
        return new DeviceInfoStore(sharedPreferences);
    }
}
