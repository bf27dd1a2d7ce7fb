/*
 * Supplies LoginUpdateFunction instances to Dagger by pairing an ApiRequest typed to ResponseError
 * with a LoginErrorFunction. get() pulls both from their Providers on each call and builds a new
 * function through newInstance. create and newInstance are static helpers for callers that hold
 * either providers or plain values.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUpdateFunction_Factory implements Factory<LoginUpdateFunction> {
  /**
   * The key is ApiRequest<ResponseError>, the same type LogoutUpdateFunction_Factory asks for, so
   * both functions get one shared request object if that binding is scoped.
   */
  private final Provider<ApiRequest<ResponseError>> apiRequestProvider;

  private final Provider<LoginErrorFunction> loginErrorFunctionProvider;

  public LoginUpdateFunction_Factory(
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<LoginErrorFunction> loginErrorFunctionProvider) {
    this.apiRequestProvider = apiRequestProvider;
    this.loginErrorFunctionProvider = loginErrorFunctionProvider;
  }

  public static LoginUpdateFunction_Factory create(
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<LoginErrorFunction> loginErrorFunctionProvider) {
    return new LoginUpdateFunction_Factory(apiRequestProvider, loginErrorFunctionProvider);
  }

  public static LoginUpdateFunction newInstance(ApiRequest<ResponseError> apiRequest,
      LoginErrorFunction loginErrorFunction) {
    return new LoginUpdateFunction(apiRequest, loginErrorFunction);
  }

  @Override
  public LoginUpdateFunction get() {
    return newInstance(apiRequestProvider.get(), loginErrorFunctionProvider.get());
  }
}
