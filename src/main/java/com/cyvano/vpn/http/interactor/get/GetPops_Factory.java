/*
 * Builds GetPops objects for Dagger. The factory holds a provider for the database accessor and
 * one for the PoP join DAO, and get() draws one value from each and feeds them into the GetPops
 * constructor through newInstance.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPops_Factory implements Factory<GetPops> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PopJoinDao> popJoinDaoProvider;

  public GetPops_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<PopJoinDao> popJoinDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.popJoinDaoProvider = popJoinDaoProvider;
  }

  @Override
  public GetPops get() {
    // A fresh GetPops is returned on each call. Only the providers decide whether its dependencies
    // are shared.
    return newInstance(getDatabaseProvider.get(), popJoinDaoProvider.get());
  }

  public static GetPops_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<PopJoinDao> popJoinDaoProvider) {
    return new GetPops_Factory(getDatabaseProvider, popJoinDaoProvider);
  }

  public static GetPops newInstance(GetDatabase getDatabase, PopJoinDao popJoinDao) {
    return new GetPops(getDatabase, popJoinDao);
  }
}
