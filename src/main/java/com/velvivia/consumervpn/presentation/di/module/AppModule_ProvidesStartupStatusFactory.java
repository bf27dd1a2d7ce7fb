/*
 * Supplies a StartupStatus that AppModule builds from an Application and a SharedPreferences.
 * get() draws one value from each of the two providers and passes both, with the module, to the
 * static proxy. The proxy calls providesStartupStatus and rejects a null result. It can also be
 * called directly when both inputs are already available.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.velvivia.consumervpn.presentation.util.StartupStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesStartupStatusFactory implements Factory<StartupStatus> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Only the type is fixed here, so which SharedPreferences arrives depends on the provider
     * passed to create or the constructor.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AppModule_ProvidesStartupStatusFactory(
            AppModule module,
            Provider<Application> applicationProvider,
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public StartupStatus get() {
        // Java evaluates arguments left to right, so the Application is requested before the
        // SharedPreferences. If the first provider throws, the second is never asked.
        return proxyProvidesStartupStatus(
                module, applicationProvider.get(), sharedPreferencesProvider.get()
        );
    }

    public static AppModule_ProvidesStartupStatusFactory create(
            AppModule module,
            Provider<Application> applicationProvider,
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        return new AppModule_ProvidesStartupStatusFactory(
                module,
                applicationProvider,
                sharedPreferencesProvider
        );
    }

    public static StartupStatus proxyProvidesStartupStatus(
            AppModule module,
            Application application,
            SharedPreferences preferences
    ) {
        return Preconditions.checkNotNull(
                module.providesStartupStatus(application, preferences),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
