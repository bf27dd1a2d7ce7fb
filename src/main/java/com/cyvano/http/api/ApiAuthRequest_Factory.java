/*
 * Builds ApiAuthRequest objects for Dagger injection: get draws an AuthRequestExecutorFunction and
 * a ResponseFunction from its two providers and hands them to newInstance, which calls the
 * constructor. create and the public constructor only store the providers, so no dependency is
 * resolved until get runs.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiAuthRequest_Factory<T> implements Factory<ApiAuthRequest<T>> {
  private final Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider;

  private final Provider<ResponseFunction> responseFunctionProvider;

  public ApiAuthRequest_Factory(
      Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    this.authRequestExecutorFunctionProvider = authRequestExecutorFunctionProvider;
    this.responseFunctionProvider = responseFunctionProvider;
  }

  /**
   * Nothing is cached here, so each call asks both providers again and returns a new
   * ApiAuthRequest.
   */
  @Override
  public ApiAuthRequest<T> get() {
    return newInstance(authRequestExecutorFunctionProvider.get(), responseFunctionProvider.get());
  }

  public static <T> ApiAuthRequest_Factory<T> create(
      Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    return new ApiAuthRequest_Factory<T>(
        authRequestExecutorFunctionProvider, responseFunctionProvider);
  }

  public static <T> ApiAuthRequest<T> newInstance(
      AuthRequestExecutorFunction authRequestExecutorFunction,
      ResponseFunction responseFunction) {
    return new ApiAuthRequest<T>(authRequestExecutorFunction, responseFunction);
  }
}
