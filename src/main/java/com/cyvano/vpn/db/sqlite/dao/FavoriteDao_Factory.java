/*
 * Supplies FavoriteDao objects for Dagger. Because there are no dependencies, create() returns one
 * shared factory held in InstanceHolder, yet each get() still builds a new FavoriteDao.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class FavoriteDao_Factory implements Factory<FavoriteDao> {
  @Override
  public FavoriteDao get() {
    return newInstance();
  }

  public static FavoriteDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteDao newInstance() {
    return new FavoriteDao();
  }

  public static final class InstanceHolder {
    private static final FavoriteDao_Factory INSTANCE = new FavoriteDao_Factory();

    private InstanceHolder() {
    }
  }
}
