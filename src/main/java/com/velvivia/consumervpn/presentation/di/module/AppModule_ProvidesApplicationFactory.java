/*
 * Supplies the Application by calling AppModule.providesApplication on every get(). The result
 * passes through Preconditions.checkNotNull, so a null from the module surfaces as a
 * NullPointerException here rather than in a consumer.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public AppModule_ProvidesApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return proxyProvidesApplication(module);
    }

    public static AppModule_ProvidesApplicationFactory create(AppModule module) {
        return new AppModule_ProvidesApplicationFactory(module);
    }

    public static Application proxyProvidesApplication(AppModule module) {
        return Preconditions.checkNotNull(
                module.providesApplication(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
