/*
 * Supplies a Gson by calling the RepositoryModule's providesConnectionRequestGson; it needs no
 * other providers.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesConnectionRequestGsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesConnectionRequestGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module on every invocation without caching, so identity across calls depends on
    // the module.
    return proxyProvidesConnectionRequestGson(module);
  }

  public static RepositoryModule_ProvidesConnectionRequestGsonFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvidesConnectionRequestGsonFactory(module);
  }

  public static Gson proxyProvidesConnectionRequestGson(RepositoryModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesConnectionRequestGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
