/*
 * Supplies PopDao objects to Dagger: get() and newInstance() each construct a fresh PopDao with no
 * arguments, while create() returns one shared factory.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PopDao_Factory implements Factory<PopDao> {
  @Override
  public PopDao get() {
    return newInstance();
  }

  public static PopDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopDao newInstance() {
    return new PopDao();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized on the first create() call.
     */
    private static final PopDao_Factory INSTANCE = new PopDao_Factory();

    private InstanceHolder() {
    }
  }
}
