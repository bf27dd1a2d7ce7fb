/*
 * Provides a LicensesInputLocator by giving the Android Resources from its provider to
 * LicensesConfigurationModule.providesLicensesInputLocator. get() resolves the Resources on each
 * call and the static proxy invokes the module. A null locator is rejected with a
 * NullPointerException.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.res.Resources;

import com.vallazo.licenses.implementation.input.LicensesInputLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory implements Factory<LicensesInputLocator> {
  private final LicensesConfigurationModule module;

  /**
   * Only the Resources object is passed. The locator gets nothing else from this factory, so
   * anything more it needs must come through the module instance itself.
   */
  private final Provider<Resources> resourcesProvider;

  public LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory(
      LicensesConfigurationModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LicensesInputLocator get() {
    return proxyProvidesLicensesInputLocator(module, resourcesProvider.get());
  }

  public static LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory create(
      LicensesConfigurationModule module, Provider<Resources> resourcesProvider) {
    return new LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory(module, resourcesProvider);
  }

  public static LicensesInputLocator proxyProvidesLicensesInputLocator(
      LicensesConfigurationModule instance, Resources resources) {
    return Preconditions.checkNotNull(instance.providesLicensesInputLocator(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
