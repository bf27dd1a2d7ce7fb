/*
 * Supplies ApiUpdateProtocolsFunction objects to Dagger by pairing a FetchProtocols provider with
 * an UpdateDatabase provider. The constructor and create only store the providers. get() draws one
 * value from each, protocols first, and passes both to newInstance, which invokes the constructor.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateProtocolsFunction_Factory implements Factory<ApiUpdateProtocolsFunction> {
  private final Provider<FetchProtocols> fetchProtocolsProvider;

  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public ApiUpdateProtocolsFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  @Override
  public ApiUpdateProtocolsFunction get() {
    return newInstance(fetchProtocolsProvider.get(), updateDatabaseProvider.get());
  }

  public static ApiUpdateProtocolsFunction_Factory create(
      Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    return new ApiUpdateProtocolsFunction_Factory(fetchProtocolsProvider, updateDatabaseProvider);
  }

  /**
   * Bypasses the providers, so a caller that already holds a FetchProtocols and an UpdateDatabase
   * can build the function directly, as get() does once it has resolved them.
   */
  public static ApiUpdateProtocolsFunction newInstance(FetchProtocols fetchProtocols,
      UpdateDatabase updateDatabase) {
    return new ApiUpdateProtocolsFunction(fetchProtocols, updateDatabase);
  }
}
