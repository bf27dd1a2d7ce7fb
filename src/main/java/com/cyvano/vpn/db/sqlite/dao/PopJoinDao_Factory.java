/*
 * Builds PopJoinDao objects for Dagger, asking the stored PopDao provider for a PopDao on every
 * get() call and handing it to the PopJoinDao constructor; create() makes a new factory around the
 * given provider each time.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PopJoinDao_Factory implements Factory<PopJoinDao> {
  private final Provider<PopDao> popDaoProvider;

  public PopJoinDao_Factory(Provider<PopDao> popDaoProvider) {
    this.popDaoProvider = popDaoProvider;
  }

  @Override
  public PopJoinDao get() {
    return newInstance(popDaoProvider.get());
  }

  public static PopJoinDao_Factory create(Provider<PopDao> popDaoProvider) {
    return new PopJoinDao_Factory(popDaoProvider);
  }

  public static PopJoinDao newInstance(PopDao popDao) {
    return new PopJoinDao(popDao);
  }
}
