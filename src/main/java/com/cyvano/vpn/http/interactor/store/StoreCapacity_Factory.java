/*
 * Dagger Factory for StoreCapacity: the providers for the database source and the CapacityDao are
 * held, and get() resolves both and passes them to newInstance. The constructor takes the database
 * before the dao, and newInstance keeps that order.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCapacity_Factory implements Factory<StoreCapacity> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<CapacityDao> capacityDaoProvider;

  public StoreCapacity_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<CapacityDao> capacityDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.capacityDaoProvider = capacityDaoProvider;
  }

  @Override
  public StoreCapacity get() {
    // The providers are queried on every get(), never cached here.
    return newInstance(getDatabaseProvider.get(), capacityDaoProvider.get());
  }

  public static StoreCapacity_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<CapacityDao> capacityDaoProvider) {
    return new StoreCapacity_Factory(getDatabaseProvider, capacityDaoProvider);
  }

  public static StoreCapacity newInstance(GetDatabase getDatabase, CapacityDao capacityDao) {
    return new StoreCapacity(getDatabase, capacityDao);
  }
}
