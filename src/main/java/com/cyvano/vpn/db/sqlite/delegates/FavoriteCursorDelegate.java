/*
 * Maps each row of a favorites query to a Favorite for the base class's getObjectList. A missing
 * or NULL name column reads "", and a missing protocol id reads 0.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Favorite;

public class FavoriteCursorDelegate extends CursorDelegate<Favorite> {

    public FavoriteCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    Favorite build() {
        return Favorite.builder()
                .name(getString("favorite_table_item_name", ""))
                .favoriteName(getString("favorite_table_favorite_name", ""))
                .protocol(getInt("favorite_table_protocol_id", 0))
                .build();
    }
}
