/*
 * Builds VpnConnectionFactory objects for Dagger from five providers: GetProtocols, DeviceInfo,
 * WireGuardEndpoint, AuthInfo and VpnApiConfiguration. get() asks each provider for one value and
 * passes the values to the static newInstance, which calls the constructor, so each call returns a
 * new VpnConnectionFactory. create() only stores the providers in a new factory.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.interactor.get.GetProtocols;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnConnectionFactory_Factory implements Factory<VpnConnectionFactory> {
  /**
   * Providers are resolved only inside get(), so constructing this factory triggers no dependency
   * construction.
   */
  private final Provider<GetProtocols> getProtocolsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<WireGuardEndpoint> wireGuardEndpointProvider;

  private final Provider<AuthInfo> authInfoProvider;

  private final Provider<VpnApiConfiguration> apiConfigurationProvider;

  public VpnConnectionFactory_Factory(Provider<GetProtocols> getProtocolsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<WireGuardEndpoint> wireGuardEndpointProvider, Provider<AuthInfo> authInfoProvider,
      Provider<VpnApiConfiguration> apiConfigurationProvider) {
    this.getProtocolsProvider = getProtocolsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.wireGuardEndpointProvider = wireGuardEndpointProvider;
    this.authInfoProvider = authInfoProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public VpnConnectionFactory get() {
    // The argument order follows the newInstance signature. All five types differ, so a swapped
    // pair fails to compile instead of being wired to the wrong parameter.
    return newInstance(getProtocolsProvider.get(), deviceInfoProvider.get(), wireGuardEndpointProvider.get(), authInfoProvider.get(), apiConfigurationProvider.get());
  }

  public static VpnConnectionFactory_Factory create(Provider<GetProtocols> getProtocolsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<WireGuardEndpoint> wireGuardEndpointProvider, Provider<AuthInfo> authInfoProvider,
      Provider<VpnApiConfiguration> apiConfigurationProvider) {
    return new VpnConnectionFactory_Factory(getProtocolsProvider, deviceInfoProvider, wireGuardEndpointProvider, authInfoProvider, apiConfigurationProvider);
  }

  public static VpnConnectionFactory newInstance(
      GetProtocols getProtocols,
      DeviceInfo deviceInfo,
      WireGuardEndpoint wireGuardEndpoint,
      AuthInfo authInfo, VpnApiConfiguration apiConfiguration) {
    return new VpnConnectionFactory(getProtocols, deviceInfo, wireGuardEndpoint, authInfo, apiConfiguration);
  }
}
