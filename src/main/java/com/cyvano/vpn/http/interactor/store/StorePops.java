package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.models.Pop;

import javax.inject.Inject;

/**
 * Stores a list of Pops: replaces the pops.
 */
public class StorePops extends StoreItems<Pop> {

    @Inject
    public StorePops(PopDao dao, GetDatabase getDatabase) {
        super(getDatabase, dao, Pop[]::new);
    }
}
