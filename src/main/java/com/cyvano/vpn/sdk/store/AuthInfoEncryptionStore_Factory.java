/*
 * Creates an AuthInfoEncryptionStore from an Android Context and a SharedPreferences instance,
 * both resolved from providers on each get(); the factory keeps no store between calls.
 */
package com.cyvano.vpn.sdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInfoEncryptionStore_Factory implements Factory<AuthInfoEncryptionStore> {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AuthInfoEncryptionStore_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AuthInfoEncryptionStore get() {
        // The Context is obtained before the preferences, following Java's left-to-right argument
        // order; a failure in either provider stops construction.
        return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
    }

    public static AuthInfoEncryptionStore_Factory create(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AuthInfoEncryptionStore_Factory(contextProvider, sharedPreferencesProvider);
    }

    public static AuthInfoEncryptionStore newInstance(Context context, SharedPreferences sharedPreferences) {
        // A plain constructor call with no null check, because a constructor never returns null.
        return new AuthInfoEncryptionStore(context, sharedPreferences);
    }
}
