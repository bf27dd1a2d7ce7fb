/*
 * Returns the Gson built by RepositoryModule's providesDefaultGson, which takes no arguments, so
 * this factory needs no providers. Each get() calls the module again, and a null result makes
 * checkNotNull throw.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesDefaultGsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesDefaultGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvidesDefaultGsonFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesDefaultGsonFactory(module);
  }

  public static Gson proxyProvidesDefaultGson(RepositoryModule instance) {
    // A null Gson from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDefaultGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return proxyProvidesDefaultGson(module);
  }
}
