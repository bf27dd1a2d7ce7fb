/*
 * Supplies ProtocolDao objects to Dagger: get() and newInstance() each build a new ProtocolDao,
 * and create() returns the single factory kept in InstanceHolder, created when that holder class
 * is first initialized.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProtocolDao_Factory implements Factory<ProtocolDao> {
  @Override
  public ProtocolDao get() {
    return newInstance();
  }

  public static ProtocolDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProtocolDao newInstance() {
    return new ProtocolDao();
  }

  public static final class InstanceHolder {
    private static final ProtocolDao_Factory INSTANCE = new ProtocolDao_Factory();

    private InstanceHolder() {
    }
  }
}
