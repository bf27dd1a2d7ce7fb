/*
 * Supplies a FeatureNavigator that ActivityModule builds from an Activity, which is pulled from
 * activityProvider on every get() call. Nothing is cached here, so each call requests an Activity
 * from the provider and calls the module method again. A null navigator fails fast with a
 * NullPointerException.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Activity;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesFeatureNavigatorFactory implements Factory<FeatureNavigator> {
    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public ActivityModule_ProvidesFeatureNavigatorFactory(ActivityModule module,
                                                          Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public FeatureNavigator get() {
        // The Activity is resolved before the module runs, so if activityProvider throws,
        // providesFeatureNavigator is never reached.
        return proxyProvidesFeatureNavigator(module, activityProvider.get());
    }

    public static ActivityModule_ProvidesFeatureNavigatorFactory create(ActivityModule module,
                                                                        Provider<Activity> activityProvider) {
        return new ActivityModule_ProvidesFeatureNavigatorFactory(module, activityProvider);
    }

    public static FeatureNavigator proxyProvidesFeatureNavigator(ActivityModule module,
                                                                 Activity activity) {
        return Preconditions.checkNotNull(
                module.providesFeatureNavigator(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
