/*
 * Supplies LoginRequestManager instances to Dagger from a Provider of the configuration getter for
 * VpnApiConfiguration and a Provider of device info. Every get() resolves both providers and calls
 * the constructor through newInstance, so a new manager is built on each call unless a caller
 * keeps one.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRequestManager_Factory implements Factory<LoginRequestManager> {
  /**
   * Dagger matches bindings on the full generic type, so only a binding for
   * GetConfiguration<VpnApiConfiguration> can fill this provider.
   */
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public LoginRequestManager_Factory(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static LoginRequestManager_Factory create(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new LoginRequestManager_Factory(getConfigurationProvider, deviceInfoProvider);
  }

  public static LoginRequestManager newInstance(
      GetConfiguration<VpnApiConfiguration> getConfiguration, DeviceInfo deviceInfo) {
    return new LoginRequestManager(getConfiguration, deviceInfo);
  }

  @Override
  public LoginRequestManager get() {
    return newInstance(getConfigurationProvider.get(), deviceInfoProvider.get());
  }
}
