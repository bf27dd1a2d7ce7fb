/*
 * Supplies a VpnNotificationFactory that AppModule builds from a VpnNotificationChannel. On each
 * get(), a channel comes from vpnNotificationChannelProvider and is passed through the static
 * proxy to providesVpnNotificationFactory. A null factory from the module raises a
 * NullPointerException with the message shown.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVpnNotificationFactoryFactory implements Factory<VpnNotificationFactory> {
    private final AppModule module;
    private final Provider<VpnNotificationChannel> vpnNotificationChannelProvider;

    public AppModule_ProvidesVpnNotificationFactoryFactory(
            AppModule module,
            Provider<VpnNotificationChannel> vpnNotificationChannelProvider
    ) {
        this.module = module;
        this.vpnNotificationChannelProvider = vpnNotificationChannelProvider;
    }

    @Override
    public VpnNotificationFactory get() {
        // The channel is requested on every call, so two factories get the same channel only if
        // that provider returns the same instance.
        return proxyProvidesVpnNotificationFactory(module, vpnNotificationChannelProvider.get());
    }

    public static AppModule_ProvidesVpnNotificationFactoryFactory create(AppModule module,
                                                                         Provider<VpnNotificationChannel> vpnNotificationChannelProvider) {
        return new AppModule_ProvidesVpnNotificationFactoryFactory(module,
                vpnNotificationChannelProvider);
    }

    /**
     * The channel argument is passed on as received; only the value the module returns is
     * null-checked.
     */
    public static VpnNotificationFactory proxyProvidesVpnNotificationFactory(AppModule module,
                                                                             VpnNotificationChannel channel) {
        return Preconditions.checkNotNull(
                module.providesVpnNotificationFactory(channel),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
