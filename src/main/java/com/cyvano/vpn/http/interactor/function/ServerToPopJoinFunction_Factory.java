/*
 * Produces ServerToPopJoinFunction objects for Dagger from a GetPops provider. The provider is
 * stored at construction and queried once per get() call, before newInstance builds the function.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerToPopJoinFunction_Factory implements Factory<ServerToPopJoinFunction> {
  private final Provider<GetPops> getPopsProvider;

  public ServerToPopJoinFunction_Factory(Provider<GetPops> getPopsProvider) {
    this.getPopsProvider = getPopsProvider;
  }

  /**
   * Builds a new ServerToPopJoinFunction on each call rather than returning a stored one.
   */
  @Override
  public ServerToPopJoinFunction get() {
    return newInstance(getPopsProvider.get());
  }

  public static ServerToPopJoinFunction_Factory create(Provider<GetPops> getPopsProvider) {
    return new ServerToPopJoinFunction_Factory(getPopsProvider);
  }

  public static ServerToPopJoinFunction newInstance(GetPops getPops) {
    return new ServerToPopJoinFunction(getPops);
  }
}
