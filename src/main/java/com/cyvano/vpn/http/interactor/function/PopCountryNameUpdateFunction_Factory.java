/*
 * Creates PopCountryNameUpdateFunction objects for Dagger from a single Locale provider. At each
 * call, get() reads the Locale from that provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.cyvano.vpn.http.interactor.function;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class PopCountryNameUpdateFunction_Factory implements Factory<PopCountryNameUpdateFunction> {
  private final Provider<Locale> localeProvider;

  public PopCountryNameUpdateFunction_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public PopCountryNameUpdateFunction get() {
    return newInstance(localeProvider.get());
  }

  /**
   * Wraps the provider without reading it, so the Locale is fetched only later, when get() runs.
   */
  public static PopCountryNameUpdateFunction_Factory create(Provider<Locale> localeProvider) {
    return new PopCountryNameUpdateFunction_Factory(localeProvider);
  }

  public static PopCountryNameUpdateFunction newInstance(Locale locale) {
    return new PopCountryNameUpdateFunction(locale);
  }
}
