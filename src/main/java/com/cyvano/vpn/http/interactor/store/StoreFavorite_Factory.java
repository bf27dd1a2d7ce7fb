/*
 * Dagger Factory that builds the package-private StoreFavorite; being in the same package lets it
 * call the constructor. get() resolves the database and FavoriteDao providers and passes them to
 * newInstance, which uses the constructor order of database first, then dao.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFavorite_Factory implements Factory<StoreFavorite> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public StoreFavorite_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<FavoriteDao> favoriteDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public StoreFavorite get() {
    return newInstance(getDatabaseProvider.get(), favoriteDaoProvider.get());
  }

  public static StoreFavorite_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<FavoriteDao> favoriteDaoProvider) {
    return new StoreFavorite_Factory(getDatabaseProvider, favoriteDaoProvider);
  }

  public static StoreFavorite newInstance(GetDatabase getDatabase, FavoriteDao favoriteDao) {
    return new StoreFavorite(getDatabase, favoriteDao);
  }
}
