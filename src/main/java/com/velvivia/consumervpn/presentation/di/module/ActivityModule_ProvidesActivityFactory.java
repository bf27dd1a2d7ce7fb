/*
 * Supplies an Activity by asking ActivityModule for it each time get() runs, and turns a null
 * result into a NullPointerException carrying the message shown. The static create and proxy
 * methods let callers build the factory, or run the same lookup without an instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return proxyProvidesActivity(this.module);
    }

    public static ActivityModule_ProvidesActivityFactory create(ActivityModule module) {
        return new ActivityModule_ProvidesActivityFactory(module);
    }

    public static Activity proxyProvidesActivity(ActivityModule module) {
        return Preconditions.checkNotNull(
                module.providesActivity(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
