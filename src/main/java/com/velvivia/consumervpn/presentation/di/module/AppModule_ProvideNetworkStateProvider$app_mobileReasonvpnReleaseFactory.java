/*
 * Supplies an INetworkStateProvider by handing the Application from contextProvider to the
 * module's provideNetworkStateProvider$app_mobileReasonvpnRelease method. get() fetches the
 * application again on each call and passes it to the static proxy. The proxy can also be called
 * directly when the caller already holds an Application.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkStateProvider$app_mobileReasonvpnReleaseFactory
        implements Factory<INetworkStateProvider> {
    private final AppModule module;
    /**
     * Yields the Application that the module method receives as its only argument.
     */
    private final Provider<Application> contextProvider;

    public AppModule_ProvideNetworkStateProvider$app_mobileReasonvpnReleaseFactory(
            AppModule module,
            Provider<Application> contextProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public INetworkStateProvider get() {
        // A null result from the module becomes a NullPointerException with the message below,
        // rather than a null dependency reaching its consumers.
        return proxyProvideNetworkStateProvider$app_mobileReasonvpnRelease(
                module,
                contextProvider.get());
    }

    public static AppModule_ProvideNetworkStateProvider$app_mobileReasonvpnReleaseFactory
            create(AppModule module, Provider<Application> contextProvider) {
        return new AppModule_ProvideNetworkStateProvider$app_mobileReasonvpnReleaseFactory(
                module,
                contextProvider);
    }

    public static INetworkStateProvider proxyProvideNetworkStateProvider$app_mobileReasonvpnRelease(
            AppModule module,
            Application application
    ) {
        return Preconditions.checkNotNull(
                module.provideNetworkStateProvider$app_mobileReasonvpnRelease(application),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
