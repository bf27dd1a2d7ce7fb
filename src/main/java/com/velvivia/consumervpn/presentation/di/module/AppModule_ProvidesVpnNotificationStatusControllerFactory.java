/*
 * Supplies a VpnNotificationStatusController that AppModule assembles from five inputs: a
 * VpnService, a SchedulerProvider, a NotificationManager, a VpnNotificationChannel and a
 * VpnNotificationFactory. Each input has its own provider, held in a field. get() draws one value
 * from every provider and passes them, with the module, to the static proxy, which calls
 * providesVpnNotificationStatusController and rejects a null result. Nothing is cached, so each
 * get() repeats all five lookups and the module call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.VpnNotificationStatusController;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVpnNotificationStatusControllerFactory
        implements Factory<VpnNotificationStatusController> {
    private final AppModule module;
    private final Provider<VpnService> vpnServiceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<VpnNotificationChannel> vpnNotificationChannelProvider;
    /**
     * The channel and the notification factory come from separate providers, so whether the
     * factory was built on the same channel the controller receives depends on how those two
     * providers are wired.
     */
    private final Provider<VpnNotificationFactory> vpnNotificationFactoryProvider;

    public AppModule_ProvidesVpnNotificationStatusControllerFactory(
            AppModule module,
            Provider<VpnService> vpnServiceProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<VpnNotificationChannel> vpnNotificationChannelProvider,
            Provider<VpnNotificationFactory> vpnNotificationFactoryProvider
    ) {
        this.module = module;
        this.vpnServiceProvider = vpnServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.vpnNotificationChannelProvider = vpnNotificationChannelProvider;
        this.vpnNotificationFactoryProvider = vpnNotificationFactoryProvider;
    }

    @Override
    public VpnNotificationStatusController get() {
        // Arguments are evaluated left to right, so the providers are asked in field order,
        // VpnService first and VpnNotificationFactory last. If one throws, the providers after it
        // are not asked and the module is never called.
        return proxyProvidesVpnNotificationStatusController(
                module,
                vpnServiceProvider.get(),
                schedulerProvider.get(),
                notificationManagerProvider.get(),
                vpnNotificationChannelProvider.get(),
                vpnNotificationFactoryProvider.get()
        );
    }

    /**
     * Parameter order matches the constructor and the proxy, and each provider is stored exactly
     * as given, with no null check at this point.
     */
    public static AppModule_ProvidesVpnNotificationStatusControllerFactory create(AppModule module,
                                                                         Provider<VpnService> vpnServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                                                         Provider<NotificationManager> notificationManagerProvider,
                                                                         Provider<VpnNotificationChannel> vpnNotificationChannelProvider,
                                                                         Provider<VpnNotificationFactory> vpnNotificationFactoryProvider) {
        return new AppModule_ProvidesVpnNotificationStatusControllerFactory(module, vpnServiceProvider,
                schedulerProvider, notificationManagerProvider, vpnNotificationChannelProvider,
                vpnNotificationFactoryProvider);
    }

    public static VpnNotificationStatusController proxyProvidesVpnNotificationStatusController(
            AppModule module,
            VpnService service,
            SchedulerProvider provider,
            NotificationManager manager,
            VpnNotificationChannel channel,
            VpnNotificationFactory factory
    ) {
        // The values are handed to the module in the order they were received, and a null
        // controller raises a NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                module.providesVpnNotificationStatusController(
                        service,
                        provider,
                        manager,
                        channel,
                        factory
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
