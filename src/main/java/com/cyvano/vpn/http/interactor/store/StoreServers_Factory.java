/*
 * Dagger Factory for StoreServers: the ServerDao provider comes first and the database provider
 * second, matching the constructor order newInstance uses. get() pulls one value from each
 * provider per call, and create wraps the two providers.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreServers_Factory implements Factory<StoreServers> {
  private final Provider<ServerDao> serverDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StoreServers_Factory(Provider<ServerDao> serverDaoProvider,
      Provider<GetDatabase> getDatabaseProvider) {
    this.serverDaoProvider = serverDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreServers get() {
    return newInstance(serverDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StoreServers_Factory create(Provider<ServerDao> serverDaoProvider,
      Provider<GetDatabase> getDatabaseProvider) {
    return new StoreServers_Factory(serverDaoProvider, getDatabaseProvider);
  }

  public static StoreServers newInstance(ServerDao serverDao, GetDatabase getDatabase) {
    return new StoreServers(serverDao, getDatabase);
  }
}
