/*
 * Builds ApiUpdateFunction objects for Dagger from three providers, one each for FetchProtocols,
 * FetchServers and UpdateAllFunction. The providers are stored when the factory is made. Each
 * get() asks all three for a value and hands them to newInstance, which calls the
 * ApiUpdateFunction constructor. create only wraps the providers and calls none of them.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateFunction_Factory implements Factory<ApiUpdateFunction> {
  private final Provider<FetchProtocols> fetchProtocolsProvider;

  private final Provider<FetchServers> fetchServersProvider;

  private final Provider<UpdateAllFunction> updateAllFunctionProvider;

  public ApiUpdateFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.fetchServersProvider = fetchServersProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  @Override
  public ApiUpdateFunction get() {
    // Java evaluates arguments left to right, so the protocols provider is asked first, then the
    // servers provider, then the update-all provider. A new ApiUpdateFunction is built on every
    // call.
    return newInstance(fetchProtocolsProvider.get(), fetchServersProvider.get(), updateAllFunctionProvider.get());
  }

  public static ApiUpdateFunction_Factory create(
      Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    return new ApiUpdateFunction_Factory(fetchProtocolsProvider, fetchServersProvider, updateAllFunctionProvider);
  }

  public static ApiUpdateFunction newInstance(FetchProtocols fetchProtocols,
      FetchServers fetchServers, UpdateAllFunction updateAllFunction) {
    return new ApiUpdateFunction(fetchProtocols, fetchServers, updateAllFunction);
  }
}
