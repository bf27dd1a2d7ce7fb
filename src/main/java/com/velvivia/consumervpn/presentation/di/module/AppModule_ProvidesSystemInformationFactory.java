/*
 * Supplies a SystemInformation by calling AppModule.providesSystemInformation, which takes no
 * inputs. get() delegates to the static proxy, and a null return raises a NullPointerException
 * with the message shown. Each call runs the module method again, since nothing is stored here.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.model.SystemInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSystemInformationFactory
        implements Factory<SystemInformation> {
    private final AppModule module;

    public AppModule_ProvidesSystemInformationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SystemInformation get() {
        return proxyProvidesSystemInformation(module);
    }

    public static AppModule_ProvidesSystemInformationFactory create(AppModule module) {
        return new AppModule_ProvidesSystemInformationFactory(module);
    }

    public static SystemInformation proxyProvidesSystemInformation(AppModule module) {
        return Preconditions.checkNotNull(
                module.providesSystemInformation(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
