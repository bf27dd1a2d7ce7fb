/*
 * Supplies a NotificationManager by calling AppModule.providesNotificationManager, which takes no
 * arguments. get() and the static proxy run the same call, and a null result is stopped with a
 * NullPointerException carrying the message shown instead of being handed on.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesNotificationManagerFactory
        implements Factory<NotificationManager> {
    private final AppModule module;

    public AppModule_ProvidesNotificationManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NotificationManager get() {
        return proxyProvidesNotificationManager(module);
    }

    public static AppModule_ProvidesNotificationManagerFactory create(AppModule module) {
        return new AppModule_ProvidesNotificationManagerFactory(module);
    }

    public static NotificationManager proxyProvidesNotificationManager(AppModule module) {
        return Preconditions.checkNotNull(
                module.providesNotificationManager(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
