/*
 * Builds ApiRequest objects for Dagger: get pulls a RequestExecutorFunction and a ResponseFunction
 * from the stored providers and passes them to newInstance, which invokes the constructor. The
 * plain executor is wired in as given, with no authorization step in front of it.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequest_Factory<T> implements Factory<ApiRequest<T>> {
  private final Provider<RequestExecutorFunction> requestExecutorFunctionProvider;

  private final Provider<ResponseFunction> responseFunctionProvider;

  public ApiRequest_Factory(
      Provider<RequestExecutorFunction> requestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    this.requestExecutorFunctionProvider = requestExecutorFunctionProvider;
    this.responseFunctionProvider = responseFunctionProvider;
  }

  @Override
  public ApiRequest<T> get() {
    return newInstance(requestExecutorFunctionProvider.get(), responseFunctionProvider.get());
  }

  public static <T> ApiRequest_Factory<T> create(
      Provider<RequestExecutorFunction> requestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    return new ApiRequest_Factory<T>(
        requestExecutorFunctionProvider, responseFunctionProvider);
  }

  /**
   * Skips the providers so callers can build an ApiRequest from already resolved dependencies; T
   * only shapes the result type and is never checked.
   */
  public static <T> ApiRequest<T> newInstance(
      RequestExecutorFunction requestExecutorFunction, ResponseFunction responseFunction) {
    return new ApiRequest<T>(requestExecutorFunction, responseFunction);
  }
}
