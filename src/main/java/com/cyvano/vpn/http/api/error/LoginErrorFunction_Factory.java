/*
 * Supplies LoginErrorFunction objects through Dagger's Factory interface. create returns one
 * shared factory, held by InstanceHolder and built on first access, while get and newInstance
 * build a new LoginErrorFunction on every call.
 */
package com.cyvano.vpn.http.api.error;

import dagger.internal.Factory;

public final class LoginErrorFunction_Factory implements Factory<LoginErrorFunction> {
  @Override
  public LoginErrorFunction get() {
    return newInstance();
  }

  public static LoginErrorFunction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginErrorFunction newInstance() {
    return new LoginErrorFunction();
  }

  public static final class InstanceHolder {
    private static final LoginErrorFunction_Factory INSTANCE = new LoginErrorFunction_Factory();

    private InstanceHolder() {
    }
  }
}
