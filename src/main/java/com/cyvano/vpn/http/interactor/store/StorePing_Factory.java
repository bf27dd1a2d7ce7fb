/*
 * Dagger Factory for StorePing: get() resolves a database source and a PingDao from their
 * providers and passes them to newInstance. create only wraps the two providers, and newInstance
 * passes them to the constructor in the order database, then dao.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePing_Factory implements Factory<StorePing> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PingDao> pingDaoProvider;

  public StorePing_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  @Override
  public StorePing get() {
    return newInstance(getDatabaseProvider.get(), pingDaoProvider.get());
  }

  public static StorePing_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<PingDao> pingDaoProvider) {
    return new StorePing_Factory(getDatabaseProvider, pingDaoProvider);
  }

  public static StorePing newInstance(GetDatabase getDatabase, PingDao pingDao) {
    return new StorePing(getDatabase, pingDao);
  }
}
