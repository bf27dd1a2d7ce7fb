/*
 * Provides the AboutContract.Presenter by calling PresenterModule.providesAboutPresenter. That
 * method takes no arguments, so the factory holds only the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.about.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesAboutPresenterFactory implements Factory<AboutContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesAboutPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.Presenter get() {
    // Makes a new module call on every get(). A null presenter from the module makes the proxy
    // throw a NullPointerException.
    return proxyProvidesAboutPresenter(module);
  }

  public static PresenterModule_ProvidesAboutPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvidesAboutPresenterFactory(module);
  }

  public static AboutContract.Presenter proxyProvidesAboutPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.providesAboutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
