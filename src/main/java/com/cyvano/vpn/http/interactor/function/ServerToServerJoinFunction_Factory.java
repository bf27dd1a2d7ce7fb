/*
 * Creates ServerToServerJoinFunction objects for Dagger. The GetServers dependency comes from a
 * provider that the factory holds and resolves anew at each get().
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerToServerJoinFunction_Factory implements Factory<ServerToServerJoinFunction> {
  private final Provider<GetServers> getServersProvider;

  public ServerToServerJoinFunction_Factory(Provider<GetServers> getServersProvider) {
    this.getServersProvider = getServersProvider;
  }

  @Override
  public ServerToServerJoinFunction get() {
    return newInstance(getServersProvider.get());
  }

  /**
   * Static entry point that stores the provider without calling it. newInstance below is the path
   * that takes a GetServers that has already been resolved.
   */
  public static ServerToServerJoinFunction_Factory create(Provider<GetServers> getServersProvider) {
    return new ServerToServerJoinFunction_Factory(getServersProvider);
  }

  public static ServerToServerJoinFunction newInstance(GetServers getServers) {
    return new ServerToServerJoinFunction(getServers);
  }
}
