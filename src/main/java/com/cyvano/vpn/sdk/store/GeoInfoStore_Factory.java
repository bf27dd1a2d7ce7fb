/*
 * Builds a GeoInfoStore from a SharedPreferences instance supplied through a provider,
 * constructing a fresh store on every get() call.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoInfoStore_Factory implements Factory<GeoInfoStore> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public GeoInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public GeoInfoStore get() {
        // The provider is queried here rather than in the constructor, so the preferences are
        // resolved only when a store is requested.
        return newInstance(sharedPreferencesProvider.get());
    }

    public static GeoInfoStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new GeoInfoStore_Factory(sharedPreferencesProvider);
    }

    public static GeoInfoStore newInstance(SharedPreferences sharedPreferences) {
        return new GeoInfoStore(sharedPreferences);
    }
}
