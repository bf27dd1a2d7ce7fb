/*
 * Builds VpnRouter objects for Dagger from five providers: a Context, a VpnStatusManager, a
 * VpnConnectionFactory, a ServerToPopJoinFunction and a VpnGeoManager. get() asks each provider
 * for one value, in constructor order, and passes the values to the static newInstance, which
 * calls the VpnRouter constructor. Each get() call therefore builds a new router, though the
 * dependencies it receives are whatever the providers hand out. create() only wraps the providers
 * in a new factory, and newInstance serves callers that already hold all five dependencies.
 */
package com.cyvano.vpn.core;

import android.content.Context;

import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnRouter_Factory implements Factory<VpnRouter> {
  /**
   * The providers are kept unresolved and are asked again on every get() call. Building the
   * factory resolves none of them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VpnStatusManager> vpnStatusManagerProvider;

  private final Provider<VpnConnectionFactory> vpnConnectionFactoryProvider;

  private final Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider;

  private final Provider<VpnGeoManager> vpnGeoManagerProvider;

  public VpnRouter_Factory(Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    this.contextProvider = contextProvider;
    this.vpnStatusManagerProvider = vpnStatusManagerProvider;
    this.vpnConnectionFactoryProvider = vpnConnectionFactoryProvider;
    this.serverToPopJoinFunctionProvider = serverToPopJoinFunctionProvider;
    this.vpnGeoManagerProvider = vpnGeoManagerProvider;
  }

  @Override
  public VpnRouter get() {
    return newInstance(contextProvider.get(), vpnStatusManagerProvider.get(), vpnConnectionFactoryProvider.get(), serverToPopJoinFunctionProvider.get(), vpnGeoManagerProvider.get());
  }

  public static VpnRouter_Factory create(Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    return new VpnRouter_Factory(contextProvider, vpnStatusManagerProvider, vpnConnectionFactoryProvider, serverToPopJoinFunctionProvider, vpnGeoManagerProvider);
  }

  public static VpnRouter newInstance(Context context, VpnStatusManager vpnStatusManager,
      VpnConnectionFactory vpnConnectionFactory, ServerToPopJoinFunction serverToPopJoinFunction,
      VpnGeoManager vpnGeoManager) {
    return new VpnRouter(context, vpnStatusManager, vpnConnectionFactory, serverToPopJoinFunction, vpnGeoManager);
  }
}
