/*
 * Builds ServerJoinDao instances for dependency injection by taking a ServerDao from the provider
 * and handing it to the constructor.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerJoinDao_Factory implements Factory<ServerJoinDao> {
  private final Provider<ServerDao> serverDaoProvider;

  public ServerJoinDao_Factory(Provider<ServerDao> serverDaoProvider) {
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public ServerJoinDao get() {
    // The provider is asked on every call, and each call returns a new ServerJoinDao.
    return newInstance(serverDaoProvider.get());
  }

  public static ServerJoinDao_Factory create(Provider<ServerDao> serverDaoProvider) {
    return new ServerJoinDao_Factory(serverDaoProvider);
  }

  public static ServerJoinDao newInstance(ServerDao serverDao) {
    return new ServerJoinDao(serverDao);
  }
}
