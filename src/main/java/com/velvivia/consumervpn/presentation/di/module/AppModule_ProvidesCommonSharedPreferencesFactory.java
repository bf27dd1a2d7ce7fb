/*
 * Supplies the SharedPreferences that AppModule opens for a given Application. get() asks
 * applicationProvider for the Application, then the static proxy passes it to
 * providesCommonSharedPreferences and rejects a null return with a NullPointerException. The same
 * proxy can be called directly with an Application already at hand, which skips the provider.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCommonSharedPreferencesFactory
        implements Factory<SharedPreferences> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public AppModule_ProvidesCommonSharedPreferencesFactory(
            AppModule module,
            Provider<Application> applicationProvider
    ) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // Each call requests the Application again and calls the module again, since this class
        // keeps no instance between calls.
        return proxyProvidesCommonSharedPreferences(module, applicationProvider.get());
    }

    public static AppModule_ProvidesCommonSharedPreferencesFactory create(AppModule module,
                                                                          Provider<Application> applicationProvider) {
        return new AppModule_ProvidesCommonSharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences proxyProvidesCommonSharedPreferences(AppModule module,
                                                                         Application application) {
        return Preconditions.checkNotNull(
                module.providesCommonSharedPreferences(application),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
