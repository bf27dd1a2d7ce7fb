/*
 * Supplies the custom web-view presenter from a PresenterModule; unlike the list presenter, it
 * takes no other dependency. DaggerApplicationComponent calls the static method when injecting
 * CustomWebViewActivity.
 */
package com.vallazo.licenses.presentation.di.module;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link dagger.internal.Factory} for the {@link CustomWebViewContract.Presenter} provided by {@link PresenterModule}.
 */
public final class PresenterModule_ProvidesCustomWebViewPresenterFactory implements Factory<CustomWebViewContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesCustomWebViewPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CustomWebViewContract.Presenter get() {
    // Routes through the static method so both paths share the same null check.
    return providesCustomWebViewPresenter(module);
  }

  public static PresenterModule_ProvidesCustomWebViewPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvidesCustomWebViewPresenterFactory(module);
  }

  /**
   * Proxies {@link PresenterModule#providesCustomWebViewPresenter}.
   */
  public static CustomWebViewContract.Presenter providesCustomWebViewPresenter(PresenterModule instance) {
    // The module is called on each request, and a null presenter throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.providesCustomWebViewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
