/*
 * Supplies Authenticator instances to Dagger through four Providers, one per constructor
 * dependency: the login request manager, then the login, account and logout update functions.
 * get() resolves all four in that order on every call and hands the values to newInstance. Whether
 * repeated calls share dependencies is decided by how those providers are scoped, not by this
 * factory. create wraps the providers, while newInstance builds an Authenticator from plain
 * values.
 */
package com.cyvano.vpn.http.api.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<LoginRequestManager> loginRequestManagerProvider;

  private final Provider<LoginUpdateFunction> loginUpdateFunctionProvider;

  private final Provider<AccountUpdateFunction> accountUpdateFunctionProvider;

  private final Provider<LogoutUpdateFunction> logoutUpdateFunctionProvider;

  public Authenticator_Factory(
      Provider<LoginRequestManager> loginRequestManagerProvider,
      Provider<LoginUpdateFunction> loginUpdateFunctionProvider,
      Provider<AccountUpdateFunction> accountUpdateFunctionProvider,
      Provider<LogoutUpdateFunction> logoutUpdateFunctionProvider) {
    this.loginRequestManagerProvider = loginRequestManagerProvider;
    this.loginUpdateFunctionProvider = loginUpdateFunctionProvider;
    this.accountUpdateFunctionProvider = accountUpdateFunctionProvider;
    this.logoutUpdateFunctionProvider = logoutUpdateFunctionProvider;
  }

  public static Authenticator_Factory create(
      Provider<LoginRequestManager> loginRequestManagerProvider,
      Provider<LoginUpdateFunction> loginUpdateFunctionProvider,
      Provider<AccountUpdateFunction> accountUpdateFunctionProvider,
      Provider<LogoutUpdateFunction> logoutUpdateFunctionProvider) {
    return new Authenticator_Factory(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider, logoutUpdateFunctionProvider);
  }

  public static Authenticator newInstance(LoginRequestManager loginRequestManager,
      LoginUpdateFunction loginUpdateFunction, AccountUpdateFunction accountUpdateFunction,
      LogoutUpdateFunction logoutUpdateFunction) {
    return new Authenticator(loginRequestManager, loginUpdateFunction, accountUpdateFunction, logoutUpdateFunction);
  }

  @Override
  public Authenticator get() {
    // No instance is cached here, so every get() constructs a separate Authenticator even when the
    // four dependencies are the same objects.
    return newInstance(loginRequestManagerProvider.get(), loginUpdateFunctionProvider.get(), accountUpdateFunctionProvider.get(), logoutUpdateFunctionProvider.get());
  }
}
