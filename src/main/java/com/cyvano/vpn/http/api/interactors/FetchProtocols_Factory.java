/*
 * Builds a FetchProtocols instance from three dependencies: a getter for the VPN API
 * configuration, an authenticated request typed with ResponseError, and a ProtocolErrorFunction.
 * The factory stores a provider for each one. get resolves all three in that order and hands them
 * to newInstance, which calls the FetchProtocols constructor. Nothing here caches the result, so
 * each get call constructs a new FetchProtocols.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProtocols_Factory implements Factory<FetchProtocols> {
  /**
   * Providers are resolved only inside get, never in the constructor, so building the factory does
   * not yet touch the configuration, the request or the error function.
   */
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  private final Provider<ApiAuthRequest<ResponseError>> authRequestProvider;

  private final Provider<ProtocolErrorFunction> protocolErrorFunctionProvider;

  public FetchProtocols_Factory(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ProtocolErrorFunction> protocolErrorFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.authRequestProvider = authRequestProvider;
    this.protocolErrorFunctionProvider = protocolErrorFunctionProvider;
  }

  @Override
  public FetchProtocols get() {
    return newInstance(getConfigurationProvider.get(), authRequestProvider.get(), protocolErrorFunctionProvider.get());
  }

  public static FetchProtocols_Factory create(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ProtocolErrorFunction> protocolErrorFunctionProvider) {
    return new FetchProtocols_Factory(getConfigurationProvider, authRequestProvider, protocolErrorFunctionProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build FetchProtocols directly,
   * bypassing the providers. The argument order must match the constructor.
   */
  public static FetchProtocols newInstance(GetConfiguration<VpnApiConfiguration> getConfiguration, ApiAuthRequest<ResponseError> authRequest, ProtocolErrorFunction protocolErrorFunction) {
    return new FetchProtocols(getConfiguration, authRequest, protocolErrorFunction);
  }
}
