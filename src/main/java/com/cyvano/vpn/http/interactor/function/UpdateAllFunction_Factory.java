/*
 * Supplies UpdateAllFunction objects to Dagger from an UpdateDatabase provider. The provider is
 * stored once, and each get() resolves it and passes the result to newInstance, which calls the
 * UpdateAllFunction constructor.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAllFunction_Factory implements Factory<UpdateAllFunction> {
  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public UpdateAllFunction_Factory(Provider<UpdateDatabase> updateDatabaseProvider) {
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  @Override
  public UpdateAllFunction get() {
    // A new UpdateAllFunction is constructed on every call.
    return newInstance(updateDatabaseProvider.get());
  }

  public static UpdateAllFunction_Factory create(
      Provider<UpdateDatabase> updateDatabaseProvider) {
    return new UpdateAllFunction_Factory(updateDatabaseProvider);
  }

  public static UpdateAllFunction newInstance(UpdateDatabase updateDatabase) {
    return new UpdateAllFunction(updateDatabase);
  }
}
