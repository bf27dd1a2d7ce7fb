/*
 * Creates an AccountInfoStore by calling its constructor with a SharedPreferences instance taken
 * from the provider; each get() constructs a new store.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoStore_Factory implements Factory<AccountInfoStore> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AccountInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AccountInfoStore get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static AccountInfoStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AccountInfoStore_Factory(sharedPreferencesProvider);
    }

    /**
     * Calls the constructor directly, so the result cannot be null and no null check is made; the
     * preferences argument is passed through as given.
     */
    public static AccountInfoStore newInstance(SharedPreferences sharedPreferences) {
        return new AccountInfoStore(sharedPreferences);
    }
}
