/*
 * Supplies a VpnNotificationChannel that AppModule builds from a NotificationManager. get() pulls
 * a manager from notificationManagerProvider and passes it through the static proxy to
 * providesVpnNotificationChannel, whose null result is turned into a NullPointerException. Both
 * the manager and the channel are fetched again on each get(), since nothing is cached here.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVpnNotificationChannelFactory
        implements Factory<VpnNotificationChannel> {
    private final AppModule module;
    private final Provider<NotificationManager> notificationManagerProvider;

    public AppModule_ProvidesVpnNotificationChannelFactory(
            AppModule module,
            Provider<NotificationManager> notificationManagerProvider
    ) {
        this.module = module;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public VpnNotificationChannel get() {
        return proxyProvidesVpnNotificationChannel(module, notificationManagerProvider.get());
    }

    public static AppModule_ProvidesVpnNotificationChannelFactory create(AppModule module,
                                                                         Provider<NotificationManager> notificationManagerProvider) {
        return new AppModule_ProvidesVpnNotificationChannelFactory(module,
                notificationManagerProvider);
    }

    /**
     * Callers that already hold a NotificationManager can use this directly and bypass the
     * provider, with the same null check applied to the result.
     */
    public static VpnNotificationChannel proxyProvidesVpnNotificationChannel(AppModule module,
                                                                             NotificationManager manager) {
        return Preconditions.checkNotNull(
                module.providesVpnNotificationChannel(manager),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
