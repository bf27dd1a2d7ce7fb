/*
 * Gives an existing ServersRefreshWorker its ServersService from a provider. injectMembers fetches
 * the value and hands it to the static injectServersService, which only writes the field. A caller
 * that already holds a ServersService can call that setter directly and skip the provider.
 */
package com.velvivia.consumervpn.data.worker;

import com.velvivia.consumervpn.domain.service.servers.ServersService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServersRefreshWorker_MembersInjector
        implements MembersInjector<ServersRefreshWorker> {
  private final Provider<ServersService> serversServiceProvider;

  public ServersRefreshWorker_MembersInjector(Provider<ServersService> serversServiceProvider) {
    this.serversServiceProvider = serversServiceProvider;
  }

  public static MembersInjector<ServersRefreshWorker> create(
      Provider<ServersService> serversServiceProvider) {
    return new ServersRefreshWorker_MembersInjector(serversServiceProvider);
  }

  @Override
  public void injectMembers(ServersRefreshWorker instance) {
    injectServersService(instance, serversServiceProvider.get());
  }

  public static void injectServersService(ServersRefreshWorker instance,
      ServersService serversService) {
    // No null check is made, so whatever is passed, null included, replaces the field.
    instance.serversService = serversService;
  }
}
