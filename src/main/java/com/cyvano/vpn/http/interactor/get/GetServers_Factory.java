/*
 * Dagger Factory that builds GetServers from three providers. get() pulls one value from each
 * provider and hands them to newInstance, which calls the constructor in its order: database, join
 * dao, server dao. create wraps the providers, and newInstance also lets callers build an instance
 * directly from ready values.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServers_Factory implements Factory<GetServers> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<ServerJoinDao> serverJoinDaoProvider;

  private final Provider<ServerDao> serverDaoProvider;

  public GetServers_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<ServerJoinDao> serverJoinDaoProvider, Provider<ServerDao> serverDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.serverJoinDaoProvider = serverJoinDaoProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public GetServers get() {
    // Each call asks every provider anew, so whether instances are shared depends on how the
    // providers are scoped.
    return newInstance(getDatabaseProvider.get(), serverJoinDaoProvider.get(), serverDaoProvider.get());
  }

  public static GetServers_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<ServerJoinDao> serverJoinDaoProvider, Provider<ServerDao> serverDaoProvider) {
    return new GetServers_Factory(getDatabaseProvider, serverJoinDaoProvider, serverDaoProvider);
  }

  public static GetServers newInstance(GetDatabase getDatabase, ServerJoinDao serverJoinDao,
      ServerDao serverDao) {
    return new GetServers(getDatabase, serverJoinDao, serverDao);
  }
}
