/*
 * Supplies a SinglePipelineBus typed to Event.ConnectionRequestEvent by calling
 * AppModule.providesConnectEvenBus, which takes no inputs. A null bus is turned into a
 * NullPointerException with the message shown.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesConnectEvenBusFactory
        implements Factory<SinglePipelineBus<Event.ConnectionRequestEvent>> {
    private final AppModule module;

    public AppModule_ProvidesConnectEvenBusFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SinglePipelineBus<Event.ConnectionRequestEvent> get() {
        // No instance is held here, so whether callers see one shared bus depends on the module
        // method or on how this factory is used, not on this class.
        return proxyProvidesConnectEvenBus(module);
    }

    public static AppModule_ProvidesConnectEvenBusFactory create(AppModule module) {
        return new AppModule_ProvidesConnectEvenBusFactory(module);
    }

    public static SinglePipelineBus<Event.ConnectionRequestEvent> proxyProvidesConnectEvenBus(AppModule module) {
        return Preconditions.checkNotNull(
                module.providesConnectEvenBus(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
