/*
 * Builds AccountUpdateFunction instances for Dagger from one Provider of auth info and one of
 * account info. Each get() call pulls a value from both providers and passes them to the
 * constructor through newInstance. create wraps the providers, and newInstance takes values a
 * caller already holds.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpdateFunction_Factory implements Factory<AccountUpdateFunction> {
  private final Provider<AuthInfo> authInfoProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public AccountUpdateFunction_Factory(
      Provider<AuthInfo> authInfoProvider,
      Provider<AccountInfo> accountInfoProvider) {
    this.authInfoProvider = authInfoProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  public static AccountUpdateFunction_Factory create(
      Provider<AuthInfo> authInfoProvider,
      Provider<AccountInfo> accountInfoProvider) {
    return new AccountUpdateFunction_Factory(authInfoProvider, accountInfoProvider);
  }

  public static AccountUpdateFunction newInstance(AuthInfo authInfo, AccountInfo accountInfo) {
    return new AccountUpdateFunction(authInfo, accountInfo);
  }

  @Override
  public AccountUpdateFunction get() {
    // Each call returns a new function, and the auth-info provider is asked first because Java
    // evaluates arguments left to right.
    return newInstance(authInfoProvider.get(), accountInfoProvider.get());
  }
}
