/*
 * Builds VpnStatusManager objects for Dagger from a GetServers provider and an UpdateServers
 * provider. get() resolves both providers afresh and hands the values to newInstance, which runs
 * the constructor, so every call yields a new manager. create() only wraps the two providers, and
 * newInstance serves callers that already hold both dependencies.
 */
package com.cyvano.vpn.core;

import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnStatusManager_Factory implements Factory<VpnStatusManager> {
  private final Provider<GetServers> getServersProvider;

  private final Provider<UpdateServers> updateServersProvider;

  public VpnStatusManager_Factory(Provider<GetServers> getServersProvider,
      Provider<UpdateServers> updateServersProvider) {
    this.getServersProvider = getServersProvider;
    this.updateServersProvider = updateServersProvider;
  }

  @Override
  public VpnStatusManager get() {
    return newInstance(getServersProvider.get(), updateServersProvider.get());
  }

  public static VpnStatusManager_Factory create(Provider<GetServers> getServersProvider,
      Provider<UpdateServers> updateServersProvider) {
    return new VpnStatusManager_Factory(getServersProvider, updateServersProvider);
  }

  public static VpnStatusManager newInstance(GetServers getServers,
      UpdateServers updateServers) {
    return new VpnStatusManager(getServers, updateServers);
  }
}
