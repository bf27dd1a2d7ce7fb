/*
 * Puts a VpnService from the provider into the service field of a VpnReceiver that already exists;
 * injectMembers fetches the value and the static injectService writes it straight into the field.
 */
package com.velvivia.consumervpn.data.receivers;

import com.velvivia.consumervpn.domain.service.vpn.VpnService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnReceiver_MembersInjector implements MembersInjector<VpnReceiver> {
  private final Provider<VpnService> serviceProvider;

  public VpnReceiver_MembersInjector(Provider<VpnService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<VpnReceiver> create(Provider<VpnService> serviceProvider) {
    return new VpnReceiver_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(VpnReceiver instance) {
    // The provider is asked again on every call, so each receiver gets whatever the provider
    // returns at that moment.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(VpnReceiver instance, VpnService service) {
    instance.service = service;
  }
}
