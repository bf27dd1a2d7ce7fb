/*
 * Supplies PingDao objects for Dagger. Because there are no dependencies, create() returns one
 * shared factory held in InstanceHolder, yet each get() builds a new PingDao.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class PingDao_Factory implements Factory<PingDao> {
  @Override
  public PingDao get() {
    return newInstance();
  }

  public static PingDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PingDao newInstance() {
    return new PingDao();
  }

  public static final class InstanceHolder {
    private static final PingDao_Factory INSTANCE = new PingDao_Factory();

    private InstanceHolder() {
    }
  }
}
