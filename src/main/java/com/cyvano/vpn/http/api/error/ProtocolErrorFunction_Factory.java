/*
 * Supplies ProtocolErrorFunction objects through Dagger's Factory interface. The factory itself
 * needs no state, so create hands out the single instance that InstanceHolder builds on first
 * access. get and newInstance construct a new function on every call.
 */
package com.cyvano.vpn.http.api.error;

import dagger.internal.Factory;

public final class ProtocolErrorFunction_Factory implements Factory<ProtocolErrorFunction> {
  @Override
  public ProtocolErrorFunction get() {
    return newInstance();
  }

  public static ProtocolErrorFunction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProtocolErrorFunction newInstance() {
    return new ProtocolErrorFunction();
  }

  public static final class InstanceHolder {
    private static final ProtocolErrorFunction_Factory INSTANCE = new ProtocolErrorFunction_Factory();

    private InstanceHolder() {
    }
  }
}
