/*
 * Supplies a Boolean from AppModule.providesIsDeviceTv.
 */
package com.velvivia.consumervpn.presentation.di.module;

import dagger.internal.Factory;

public final class AppModule_ProvidesIsDeviceTvFactory implements Factory<Boolean> {
    private final AppModule module;

    public AppModule_ProvidesIsDeviceTvFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        // The proxy returns a primitive boolean, so no null check is needed, and the value is
        // boxed into a Boolean on return.
        return proxyProvidesIsDeviceTv(module);
    }

    public static AppModule_ProvidesIsDeviceTvFactory create(AppModule module) {
        return new AppModule_ProvidesIsDeviceTvFactory(module);
    }

    /**
     * Proxies {@link AppModule#providesIsDeviceTv()}.
     */
    public static boolean proxyProvidesIsDeviceTv(AppModule instance) {
        return instance.providesIsDeviceTv();
    }
}
