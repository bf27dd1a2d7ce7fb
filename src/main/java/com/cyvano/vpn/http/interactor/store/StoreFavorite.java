/*
 * Writes a list of favourites through FavoriteDao once a database is available. The write runs
 * inside map, so it happens only on subscription and again for each database emitted.
 */
package com.cyvano.vpn.http.interactor.store;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;
import com.cyvano.vpn.models.Favorite;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

class StoreFavorite {

    private final GetDatabase getDatabase;
    private final FavoriteDao favoriteDao;

    @Inject
    public StoreFavorite(GetDatabase getDatabase, FavoriteDao favoriteDao) {
        this.getDatabase = getDatabase;
        this.favoriteDao = favoriteDao;
    }

    public Observable<Void> execute(@NonNull List<Favorite> favorites) {
        return getDatabase.execute()
                .map(database -> {
                    // The list is copied into an exactly sized array; an empty list still reaches
                    // storeItems as an empty array.
                    favoriteDao.storeItems(database, favorites.toArray(new Favorite[favorites.size()]));
                    // Void has no instances, so null is the only value the map can emit to signal
                    // that the write finished.
                    return null;
                });
    }
}
