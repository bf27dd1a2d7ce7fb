/*
 * Builds a FetchIpGeo instance from three providers: a getter for an IpGeoConfiguration, an API
 * request typed with ResponseError, and an IpGeoUpdateFunction. The factory stores them, and each
 * get call resolves all three and builds a fresh FetchIpGeo through newInstance. create simply
 * wraps a set of providers in a new factory.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIpGeo_Factory implements Factory<FetchIpGeo> {
  private final Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider;

  /**
   * This is a plain ApiRequest, not the ApiAuthRequest that the server and protocol fetch
   * factories take, so this fetcher is wired without the authenticated request type.
   */
  private final Provider<ApiRequest<ResponseError>> apiRequestProvider;

  /**
   * Its provider chain reaches GeoInfo through IpGeoUpdateFunction_Factory, so resolving it here
   * also resolves GeoInfo.
   */
  private final Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider;

  public FetchIpGeo_Factory(Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider, Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.apiRequestProvider = apiRequestProvider;
    this.ipGeoUpdateFunctionProvider = ipGeoUpdateFunctionProvider;
  }

  @Override
  public FetchIpGeo get() {
    return newInstance(getConfigurationProvider.get(), apiRequestProvider.get(), ipGeoUpdateFunctionProvider.get());
  }

  public static FetchIpGeo_Factory create(Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider, Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    return new FetchIpGeo_Factory(getConfigurationProvider, apiRequestProvider, ipGeoUpdateFunctionProvider);
  }

  public static FetchIpGeo newInstance(GetConfiguration<IpGeoConfiguration> getConfiguration, ApiRequest<ResponseError> apiRequest, IpGeoUpdateFunction ipGeoUpdateFunction) {
    return new FetchIpGeo(getConfiguration, apiRequest, ipGeoUpdateFunction);
  }
}
