/*
 * Builds VpnAuthRequestExecutorFunction objects through Dagger's Factory interface. The factory
 * holds one provider for a request executor and one for auth info. Each get call pulls a value
 * from both and passes them to the constructor through newInstance. create wraps a pair of
 * providers in a new factory. newInstance lets a caller build the function straight from ready
 * values, with no providers.
 */
package com.cyvano.vpn.http.api;

import com.cyvano.http.api.RequestExecutorFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnAuthRequestExecutorFunction_Factory implements Factory<VpnAuthRequestExecutorFunction> {
  private final Provider<RequestExecutorFunction> requestExecutorFunctionProvider;

  private final Provider<AuthInfo> authInfoProvider;

  public VpnAuthRequestExecutorFunction_Factory(Provider<RequestExecutorFunction> requestExecutorFunctionProvider, Provider<AuthInfo> authInfoProvider) {
    this.requestExecutorFunctionProvider = requestExecutorFunctionProvider;
    this.authInfoProvider = authInfoProvider;
  }

  @Override
  public VpnAuthRequestExecutorFunction get() {
    // Both providers are read on every call and in constructor-argument order, executor first,
    // then auth info, and nothing is cached between calls.
    return newInstance(requestExecutorFunctionProvider.get(), authInfoProvider.get());
  }

  public static VpnAuthRequestExecutorFunction_Factory create(Provider<RequestExecutorFunction> requestExecutorFunctionProvider, Provider<AuthInfo> authInfoProvider) {
    return new VpnAuthRequestExecutorFunction_Factory(requestExecutorFunctionProvider, authInfoProvider);
  }

  public static VpnAuthRequestExecutorFunction newInstance(RequestExecutorFunction requestExecutorFunction, AuthInfo authInfo) {
    return new VpnAuthRequestExecutorFunction(requestExecutorFunction, authInfo);
  }
}
