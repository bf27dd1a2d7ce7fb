/*
 * Dagger Factory for LoadBalance that holds one Provider for each constructor dependency. On each
 * get() it asks every provider for a value and builds a LoadBalance through newInstance.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadBalance_Factory implements Factory<LoadBalance> {
  private final Provider<GetServers> getServersProvider;

  private final Provider<GetPops> getPopsProvider;

  private final Provider<PopToDistanceFunction> popToDistanceFunctionProvider;

  public LoadBalance_Factory(Provider<GetServers> getServersProvider,
      Provider<GetPops> getPopsProvider,
      Provider<PopToDistanceFunction> popToDistanceFunctionProvider) {
    this.getServersProvider = getServersProvider;
    this.getPopsProvider = getPopsProvider;
    this.popToDistanceFunctionProvider = popToDistanceFunctionProvider;
  }

  @Override
  public LoadBalance get() {
    // Nothing is cached here, so each call constructs a separate LoadBalance.
    return newInstance(getServersProvider.get(), getPopsProvider.get(), popToDistanceFunctionProvider.get());
  }

  public static LoadBalance_Factory create(Provider<GetServers> getServersProvider,
      Provider<GetPops> getPopsProvider,
      Provider<PopToDistanceFunction> popToDistanceFunctionProvider) {
    return new LoadBalance_Factory(getServersProvider, getPopsProvider, popToDistanceFunctionProvider);
  }

  // Builds from dependencies the caller already holds, so no provider is involved.
  public static LoadBalance newInstance(GetServers getServers, GetPops getPops,
      PopToDistanceFunction popToDistanceFunction) {
    return new LoadBalance(getServers, getPops, popToDistanceFunction);
  }
}
