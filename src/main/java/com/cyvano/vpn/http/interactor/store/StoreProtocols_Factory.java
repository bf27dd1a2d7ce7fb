/*
 * Dagger Factory for StoreProtocols. get() resolves the ProtocolDao and database providers and
 * calls newInstance, which passes the dao first to match the constructor, even though the class
 * stores the database field first. create just wraps both providers for the component.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreProtocols_Factory implements Factory<StoreProtocols> {
  private final Provider<ProtocolDao> protocolDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StoreProtocols_Factory(Provider<ProtocolDao> protocolDaoProvider,
      Provider<GetDatabase> getDatabaseProvider) {
    this.protocolDaoProvider = protocolDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreProtocols get() {
    // The argument order must follow the StoreProtocols constructor: dao, then database.
    return newInstance(protocolDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StoreProtocols_Factory create(Provider<ProtocolDao> protocolDaoProvider,
      Provider<GetDatabase> getDatabaseProvider) {
    return new StoreProtocols_Factory(protocolDaoProvider, getDatabaseProvider);
  }

  public static StoreProtocols newInstance(ProtocolDao protocolDao, GetDatabase getDatabase) {
    return new StoreProtocols(protocolDao, getDatabase);
  }
}
