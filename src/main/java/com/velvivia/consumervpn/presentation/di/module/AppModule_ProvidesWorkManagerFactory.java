/*
 * Supplies the WorkManager that AppModule obtains for an Application. get() asks
 * applicationProvider for the Application and passes it through the static proxy to
 * providesWorkManager. A null result is turned into a NullPointerException with the message shown.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public AppModule_ProvidesWorkManagerFactory(
            AppModule module,
            Provider<Application> applicationProvider
    ) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WorkManager get() {
        return proxyProvidesWorkManager(module, applicationProvider.get());
    }

    public static AppModule_ProvidesWorkManagerFactory create(AppModule module,
                                                              Provider<Application> applicationProvider) {
        return new AppModule_ProvidesWorkManagerFactory(module, applicationProvider);
    }

    /**
     * This can be called directly with an Application already in hand. It then does the same
     * module call and null check without touching applicationProvider.
     */
    public static WorkManager proxyProvidesWorkManager(AppModule module, Application application) {
        return Preconditions.checkNotNull(
                module.providesWorkManager(application),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
