/*
 * Creates GetPings objects for Dagger from two providers, one for the database accessor and one
 * for the ping DAO. get() resolves both and passes them through newInstance to the GetPings
 * constructor.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPings_Factory implements Factory<GetPings> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PingDao> pingDaoProvider;

  public GetPings_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  @Override
  public GetPings get() {
    // Each call re-queries both providers, so a new GetPings is built every time, even when the
    // dependencies are shared.
    return newInstance(getDatabaseProvider.get(), pingDaoProvider.get());
  }

  public static GetPings_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<PingDao> pingDaoProvider) {
    return new GetPings_Factory(getDatabaseProvider, pingDaoProvider);
  }

  public static GetPings newInstance(GetDatabase getDatabase, PingDao pingDao) {
    return new GetPings(getDatabase, pingDao);
  }
}
