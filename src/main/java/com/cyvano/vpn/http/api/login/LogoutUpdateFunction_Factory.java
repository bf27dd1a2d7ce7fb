/*
 * Supplies LogoutUpdateFunction instances to Dagger from a Provider of ApiRequest<ResponseError>
 * and a Provider of LogoutErrorFunction. It has the same shape as the login factory and differs
 * only in the error function it injects. get() resolves both providers and builds a new function
 * through newInstance each time.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.vpn.http.api.error.LogoutErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUpdateFunction_Factory implements Factory<LogoutUpdateFunction> {
  private final Provider<ApiRequest<ResponseError>> apiRequestProvider;

  private final Provider<LogoutErrorFunction> logoutErrorFunctionProvider;

  public LogoutUpdateFunction_Factory(
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<LogoutErrorFunction> logoutErrorFunctionProvider) {
    this.apiRequestProvider = apiRequestProvider;
    this.logoutErrorFunctionProvider = logoutErrorFunctionProvider;
  }

  public static LogoutUpdateFunction_Factory create(
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<LogoutErrorFunction> logoutErrorFunctionProvider) {
    return new LogoutUpdateFunction_Factory(apiRequestProvider, logoutErrorFunctionProvider);
  }

  public static LogoutUpdateFunction newInstance(ApiRequest<ResponseError> apiRequest,
      LogoutErrorFunction logoutErrorFunction) {
    return new LogoutUpdateFunction(apiRequest, logoutErrorFunction);
  }

  @Override
  public LogoutUpdateFunction get() {
    // The request provider is asked before the error-function provider, which matches the
    // constructor's parameter order.
    return newInstance(apiRequestProvider.get(), logoutErrorFunctionProvider.get());
  }
}
