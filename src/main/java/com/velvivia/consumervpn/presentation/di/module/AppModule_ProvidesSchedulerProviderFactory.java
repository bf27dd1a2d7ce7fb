/*
 * Supplies a SchedulerProvider by calling AppModule.providesSchedulerProvider on each get(), with
 * no inputs and no instance kept between calls. The result goes through
 * Preconditions.checkNotNull, so a null from the module raises a NullPointerException with the
 * message shown.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSchedulerProviderFactory implements Factory<SchedulerProvider> {
    private final AppModule module;

    public AppModule_ProvidesSchedulerProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return proxyProvidesSchedulerProvider(module);
    }

    public static AppModule_ProvidesSchedulerProviderFactory create(AppModule module) {
        return new AppModule_ProvidesSchedulerProviderFactory(module);
    }

    public static SchedulerProvider proxyProvidesSchedulerProvider(AppModule module) {
        return Preconditions.checkNotNull(
                module.providesSchedulerProvider(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
