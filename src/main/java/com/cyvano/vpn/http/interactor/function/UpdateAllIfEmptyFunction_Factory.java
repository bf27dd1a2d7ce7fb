/*
 * Builds UpdateAllIfEmptyFunction objects for Dagger from providers of FetchProtocols,
 * FetchServers and UpdateAllFunction. It takes the same dependencies in the same order as
 * ApiUpdateFunction_Factory but yields the other function type. The three providers are kept from
 * construction. get() resolves them left to right and passes the values to newInstance, which
 * calls the constructor.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAllIfEmptyFunction_Factory implements Factory<UpdateAllIfEmptyFunction> {
  private final Provider<FetchProtocols> fetchProtocolsProvider;

  private final Provider<FetchServers> fetchServersProvider;

  private final Provider<UpdateAllFunction> updateAllFunctionProvider;

  public UpdateAllIfEmptyFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.fetchServersProvider = fetchServersProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  @Override
  public UpdateAllIfEmptyFunction get() {
    return newInstance(fetchProtocolsProvider.get(), fetchServersProvider.get(), updateAllFunctionProvider.get());
  }

  public static UpdateAllIfEmptyFunction_Factory create(
      Provider<FetchProtocols> fetchProtocolsProvider,
      Provider<FetchServers> fetchServersProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    return new UpdateAllIfEmptyFunction_Factory(fetchProtocolsProvider, fetchServersProvider, updateAllFunctionProvider);
  }

  /**
   * Takes the three dependencies in the same order in which get() resolves them, so a caller must
   * pass protocols first, then servers, then the update-all function.
   */
  public static UpdateAllIfEmptyFunction newInstance(FetchProtocols fetchProtocols,
      FetchServers fetchServers, UpdateAllFunction updateAllFunction) {
    return new UpdateAllIfEmptyFunction(fetchProtocols, fetchServers, updateAllFunction);
  }
}
