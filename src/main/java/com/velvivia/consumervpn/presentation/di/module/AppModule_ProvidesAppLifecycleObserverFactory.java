/*
 * Supplies an AppLifecycleObserver that AppModule builds from an AnalyticsService. Each get()
 * takes a service from analyticsProvider and passes it to the static proxy, which calls
 * providesAppLifecycleObserver and rejects a null result. No instance is kept here, so every call
 * yields whatever the module returns for that service.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.util.AppLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAppLifecycleObserverFactory
        implements Factory<AppLifecycleObserver> {
    private final AppModule module;
    private final Provider<AnalyticsService> analyticsProvider;

    public AppModule_ProvidesAppLifecycleObserverFactory(
            AppModule module,
            Provider<AnalyticsService> analyticsProvider
    ) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AppLifecycleObserver get() {
        // The provider is asked first, so it alone decides whether separate observers share one
        // AnalyticsService.
        return proxyProvidesAppLifecycleObserver(module, analyticsProvider.get());
    }

    public static AppModule_ProvidesAppLifecycleObserverFactory create(AppModule module,
                                                                       Provider<AnalyticsService> analyticsProvider) {
        return new AppModule_ProvidesAppLifecycleObserverFactory(module, analyticsProvider);
    }

    public static AppLifecycleObserver proxyProvidesAppLifecycleObserver(AppModule module,
                                                                         AnalyticsService service) {
        return Preconditions.checkNotNull(
                module.providesAppLifecycleObserver(service),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
