/*
 * Dagger Factory for StorePops. Unlike most sibling factories, the dao comes first here: the
 * constructor, create and newInstance all take the PopDao before the database source, and get()
 * resolves them in that order.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePops_Factory implements Factory<StorePops> {
  private final Provider<PopDao> popDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StorePops_Factory(Provider<PopDao> popDaoProvider,
      Provider<GetDatabase> getDatabaseProvider) {
    this.popDaoProvider = popDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StorePops get() {
    return newInstance(popDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StorePops_Factory create(Provider<PopDao> popDaoProvider,
      Provider<GetDatabase> getDatabaseProvider) {
    return new StorePops_Factory(popDaoProvider, getDatabaseProvider);
  }

  public static StorePops newInstance(PopDao popDao, GetDatabase getDatabase) {
    return new StorePops(popDao, getDatabase);
  }
}
