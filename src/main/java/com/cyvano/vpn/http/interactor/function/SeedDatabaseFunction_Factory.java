/*
 * Builds SeedDatabaseFunction objects for Dagger from three providers: an Android Context, an
 * UpdateAllFunction and a FetchDiskResources. The factory holds the providers from construction.
 * get() resolves them in that order and passes the three values to newInstance, which invokes the
 * SeedDatabaseFunction constructor with the same argument order.
 */
package com.cyvano.vpn.http.interactor.function;

import android.content.Context;

import com.cyvano.vpn.http.api.interactors.FetchDiskResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeedDatabaseFunction_Factory implements Factory<SeedDatabaseFunction> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateAllFunction> updateAllFuncProvider;

  private final Provider<FetchDiskResources> fetchDiskProvider;

  public SeedDatabaseFunction_Factory(Provider<Context> contextProvider,
      Provider<UpdateAllFunction> updateAllFuncProvider,
      Provider<FetchDiskResources> fetchDiskProvider) {
    this.contextProvider = contextProvider;
    this.updateAllFuncProvider = updateAllFuncProvider;
    this.fetchDiskProvider = fetchDiskProvider;
  }

  @Override
  public SeedDatabaseFunction get() {
    return newInstance(contextProvider.get(), updateAllFuncProvider.get(), fetchDiskProvider.get());
  }

  /**
   * Only stores the providers and calls none of them before get(), so no Context is obtained when
   * the factory itself is created.
   */
  public static SeedDatabaseFunction_Factory create(Provider<Context> contextProvider,
      Provider<UpdateAllFunction> updateAllFuncProvider,
      Provider<FetchDiskResources> fetchDiskProvider) {
    return new SeedDatabaseFunction_Factory(contextProvider, updateAllFuncProvider, fetchDiskProvider);
  }

  public static SeedDatabaseFunction newInstance(Context context, UpdateAllFunction updateAllFunction,
      FetchDiskResources fetchDiskResources) {
    return new SeedDatabaseFunction(context, updateAllFunction, fetchDiskResources);
  }
}
