/*
 * Produces ServerJoinToPopJoinFunction objects for Dagger from one GetPops provider. Each get()
 * resolves GetPops and builds a new function through newInstance.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerJoinToPopJoinFunction_Factory implements Factory<ServerJoinToPopJoinFunction> {
  private final Provider<GetPops> getPopsProvider;

  public ServerJoinToPopJoinFunction_Factory(Provider<GetPops> getPopsProvider) {
    this.getPopsProvider = getPopsProvider;
  }

  @Override
  public ServerJoinToPopJoinFunction get() {
    return newInstance(getPopsProvider.get());
  }

  public static ServerJoinToPopJoinFunction_Factory create(Provider<GetPops> getPopsProvider) {
    return new ServerJoinToPopJoinFunction_Factory(getPopsProvider);
  }

  /**
   * Direct constructor call used by get(). Callers that already hold a GetPops can use it without
   * a provider.
   */
  public static ServerJoinToPopJoinFunction newInstance(GetPops getPops) {
    return new ServerJoinToPopJoinFunction(getPops);
  }
}
