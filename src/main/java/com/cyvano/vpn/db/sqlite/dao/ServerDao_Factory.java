/*
 * Supplies ServerDao objects to Dagger: get() and newInstance() each construct a new ServerDao,
 * and create() returns one shared factory built when InstanceHolder is first initialized.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServerDao_Factory implements Factory<ServerDao> {
  @Override
  public ServerDao get() {
    return newInstance();
  }

  public static ServerDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerDao newInstance() {
    return new ServerDao();
  }

  public static final class InstanceHolder {
    private static final ServerDao_Factory INSTANCE = new ServerDao_Factory();

    private InstanceHolder() {
    }
  }
}
