/*
 * Supplies the FeatureNavigator from an ActivityModule; DaggerApplicationComponent calls the
 * static providesFeatureNavigator directly when injecting SoftwareLicensesActivity, so no factory
 * instance is needed there.
 */
package com.vallazo.licenses.presentation.di.module;

import com.vallazo.licenses.presentation.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link dagger.internal.Factory} for the {@link FeatureNavigator} provided by {@link ActivityModule}.
 */
public final class ActivityModule_ProvidesFeatureNavigatorFactory implements Factory<FeatureNavigator> {
  private final ActivityModule module;

  public ActivityModule_ProvidesFeatureNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return providesFeatureNavigator(module);
  }

  public static ActivityModule_ProvidesFeatureNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesFeatureNavigatorFactory(module);
  }

  public static FeatureNavigator providesFeatureNavigator(ActivityModule instance) {
    // The module is asked anew on each call; a null navigator throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesFeatureNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
