/*
 * Supplies GetConfiguration instances for Dagger, resolving a configuration of type T from a
 * single provider on each get and wrapping it through newInstance.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfiguration_Factory<T extends Configuration> implements Factory<GetConfiguration<T>> {
  private final Provider<T> configurationProvider;

  public GetConfiguration_Factory(Provider<T> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GetConfiguration<T> get() {
    return newInstance(configurationProvider.get());
  }

  /**
   * T is bounded by Configuration, so the provider must yield a Configuration subtype; create
   * stores the provider without calling it.
   */
  public static <T extends Configuration> GetConfiguration_Factory<T> create(
      Provider<T> configurationProvider) {
    return new GetConfiguration_Factory<T>(configurationProvider);
  }

  public static <T extends Configuration> GetConfiguration<T> newInstance(
      T configuration) {
    return new GetConfiguration<T>(configuration);
  }
}
