/*
 * Produces RequestExecutorFunction instances for Dagger from an OkHttpClient provider and an
 * INetworkStateProvider provider. create stores both providers; get resolves them at call time and
 * passes the results to newInstance in that fixed order, matching the constructor's parameters.
 */
package com.cyvano.http.api;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RequestExecutorFunction_Factory implements Factory<RequestExecutorFunction> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  public RequestExecutorFunction_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Each call resolves both providers afresh and builds a new executor; this factory keeps no
   * instance between calls.
   */
  @Override
  public RequestExecutorFunction get() {
    return newInstance(okHttpClientProvider.get(), networkStateProvider.get());
  }

  public static RequestExecutorFunction_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    return new RequestExecutorFunction_Factory(okHttpClientProvider, networkStateProvider);
  }

  public static RequestExecutorFunction newInstance(
      OkHttpClient okHttpClient, INetworkStateProvider networkStateProvider) {
    return new RequestExecutorFunction(okHttpClient, networkStateProvider);
  }
}
