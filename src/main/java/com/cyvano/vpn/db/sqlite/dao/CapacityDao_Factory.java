/*
 * Supplies CapacityDao objects for Dagger. Because there are no dependencies, create() returns one
 * shared factory held in InstanceHolder, yet each get() still builds a new CapacityDao.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class CapacityDao_Factory implements Factory<CapacityDao> {
  @Override
  public CapacityDao get() {
    return newInstance();
  }

  public static CapacityDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CapacityDao newInstance() {
    return new CapacityDao();
  }

  public static final class InstanceHolder {
    private static final CapacityDao_Factory INSTANCE = new CapacityDao_Factory();

    private InstanceHolder() {
    }
  }
}
