/*
 * Supplies ApiUpdateServersFunction objects to Dagger from a FetchServers provider and an
 * UpdateDatabase provider. The providers are only stored when the factory is made. Each get()
 * resolves the servers provider first, then the database one, and builds a new function from both
 * through newInstance.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateServersFunction_Factory implements Factory<ApiUpdateServersFunction> {
  private final Provider<FetchServers> fetchServersProvider;

  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public ApiUpdateServersFunction_Factory(Provider<FetchServers> fetchServersProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    this.fetchServersProvider = fetchServersProvider;
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  /**
   * Nothing is cached here: every call constructs a separate ApiUpdateServersFunction from
   * whatever the providers return.
   */
  @Override
  public ApiUpdateServersFunction get() {
    return newInstance(fetchServersProvider.get(), updateDatabaseProvider.get());
  }

  public static ApiUpdateServersFunction_Factory create(
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    return new ApiUpdateServersFunction_Factory(fetchServersProvider, updateDatabaseProvider);
  }

  public static ApiUpdateServersFunction newInstance(FetchServers fetchServers,
      UpdateDatabase updateDatabase) {
    return new ApiUpdateServersFunction(fetchServers, updateDatabase);
  }
}
