/*
 * Produces GetProtocols objects for Dagger. It stores a provider for the database accessor and one
 * for the protocol DAO, resolves both in get(), and passes them, database first, to the
 * GetProtocols constructor through newInstance.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProtocols_Factory implements Factory<GetProtocols> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<ProtocolDao> protocolDaoProvider;

  public GetProtocols_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<ProtocolDao> protocolDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.protocolDaoProvider = protocolDaoProvider;
  }

  @Override
  public GetProtocols get() {
    // Providers are consulted on every call rather than once, so scoping of the returned
    // dependencies is left to them.
    return newInstance(getDatabaseProvider.get(), protocolDaoProvider.get());
  }

  public static GetProtocols_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<ProtocolDao> protocolDaoProvider) {
    return new GetProtocols_Factory(getDatabaseProvider, protocolDaoProvider);
  }

  public static GetProtocols newInstance(GetDatabase getDatabase, ProtocolDao protocolDao) {
    return new GetProtocols(getDatabase, protocolDao);
  }
}
