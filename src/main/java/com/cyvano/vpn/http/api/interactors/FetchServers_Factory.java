/*
 * Builds a FetchServers instance from a VPN API configuration getter, an authenticated request
 * typed with ResponseError, and a ServerErrorFunction. It differs from the protocol fetch factory
 * only in that error function. The constructor and create only store the three providers. Each get
 * call resolves them in field order and passes them to the constructor through newInstance, so
 * every call yields a new FetchServers.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchServers_Factory implements Factory<FetchServers> {
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  /**
   * Typed by ResponseError, so this is the same kind of authenticated request the protocol fetch
   * factory receives, and the two fetchers can share one provider binding.
   */
  private final Provider<ApiAuthRequest<ResponseError>> authRequestProvider;

  private final Provider<ServerErrorFunction> serverErrorFunctionProvider;

  public FetchServers_Factory(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ServerErrorFunction> serverErrorFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.authRequestProvider = authRequestProvider;
    this.serverErrorFunctionProvider = serverErrorFunctionProvider;
  }

  @Override
  public FetchServers get() {
    return newInstance(getConfigurationProvider.get(), authRequestProvider.get(), serverErrorFunctionProvider.get());
  }

  public static FetchServers_Factory create(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<ApiAuthRequest<ResponseError>> authRequestProvider, Provider<ServerErrorFunction> serverErrorFunctionProvider) {
    return new FetchServers_Factory(getConfigurationProvider, authRequestProvider, serverErrorFunctionProvider);
  }

  /**
   * Used by get and also open to callers that hold resolved dependencies; the order is
   * configuration, request, then error function.
   */
  public static FetchServers newInstance(GetConfiguration<VpnApiConfiguration> getConfiguration, ApiAuthRequest<ResponseError> authRequest, ServerErrorFunction serverErrorFunction) {
    return new FetchServers(getConfiguration, authRequest, serverErrorFunction);
  }
}
