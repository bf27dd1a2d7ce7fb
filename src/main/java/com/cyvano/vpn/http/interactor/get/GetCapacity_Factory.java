/*
 * Supplies GetCapacity objects for Dagger by keeping a provider for the database accessor and one
 * for the capacity DAO. On each get() it pulls one value from each provider and hands them,
 * database first, to the GetCapacity constructor through newInstance.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCapacity_Factory implements Factory<GetCapacity> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<CapacityDao> capacityDaoProvider;

  public GetCapacity_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<CapacityDao> capacityDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.capacityDaoProvider = capacityDaoProvider;
  }

  @Override
  public GetCapacity get() {
    // Both providers are asked again on every call, so whether the same GetCapacity is reused
    // depends on how those providers are scoped.
    return newInstance(getDatabaseProvider.get(), capacityDaoProvider.get());
  }

  public static GetCapacity_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<CapacityDao> capacityDaoProvider) {
    return new GetCapacity_Factory(getDatabaseProvider, capacityDaoProvider);
  }

  public static GetCapacity newInstance(GetDatabase getDatabase, CapacityDao capacityDao) {
    return new GetCapacity(getDatabase, capacityDao);
  }
}
