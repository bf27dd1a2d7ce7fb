/*
 * Supplies Resources by calling AppModule.provideResources with no other inputs. get() and the
 * static proxy share the same path, and a null from the module is rejected with a
 * NullPointerException carrying the message shown.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
    private final AppModule module;

    public AppModule_ProvideResourcesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Resources get() {
        return proxyProvideResources(module);
    }

    public static AppModule_ProvideResourcesFactory create(AppModule module) {
        return new AppModule_ProvideResourcesFactory(module);
    }

    public static Resources proxyProvideResources(AppModule module) {
        return Preconditions.checkNotNull(
                module.provideResources(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
