/*
 * Reads and writes favorite_table rows, each holding a favorite name, an item name and a protocol
 * id. bulkInsert writes a whole array through one reused REPLACE statement, while storeItem and
 * updateItem each insert one row with replace-on-conflict. getAll reads the table with
 * performQuery, and buildResult maps a cursor to Favorite objects through FavoriteCursorDelegate.
 * deleteFavorite removes rows by item name and protocol id.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.FavoriteCursorDelegate;
import com.cyvano.vpn.models.Favorite;

import javax.inject.Inject;

import rx.Observable;

public class FavoriteDao extends FilterableBaseDao<Favorite> {

	@Inject
	public FavoriteDao() {
	}

	@Override
	@NonNull
	public Observable<Favorite> buildResult(@NonNull Cursor cursor) {
		return new FavoriteCursorDelegate(cursor).getObjectList();
	}

	@Override
	public void bulkInsert(@NonNull ISQLiteDatabase db, @NonNull Favorite[] item) {
		// With REPLACE, a row that conflicts on a uniqueness constraint is deleted and the new row
		// is inserted, instead of the statement failing.
		SQLiteStatement stmt = db.compileStatement("REPLACE INTO favorite_table(favorite_table_favorite_name, favorite_table_item_name, favorite_table_protocol_id) VALUES (?, ?, ?);");

		try {
			for (Favorite favorite : item) {
				stmt.bindString(1, favorite.getFavoriteName());
				stmt.bindString(2, favorite.getName());
				stmt.bindLong(3, favorite.getProtocol());
				stmt.execute();
			}
		} finally {
			// Closed in finally, so the compiled statement is released even when a bind or execute
			// throws, for example bindString on a null name.
			stmt.close();
		}
	}

	public void deleteFavorite(ISQLiteDatabase db, @NonNull Favorite favorite) {
		// favorite_table_favorite_name is not part of the filter. Every row with this item name
		// and protocol id goes, whatever favorite it belongs to.
		Cursor cursor = db.rawQuery("DELETE  FROM favorite_table" +
						" WHERE favorite_table_item_name = ?" +
						" AND favorite_table_protocol_id = ?",
				new String[]{favorite.getName(), String.valueOf(favorite.getProtocol())});

		try {
			int rowsAffected = cursor.getCount();
			TimberBreeze.INSTANCE.d("%s Favorites Deleted", rowsAffected);
		} finally {
			cursor.close();
		}
	}

	public Observable<Favorite> getAll(@NonNull ISQLiteDatabase db) {
		return performQuery(db,
				"SELECT * FROM favorite_table");
	}

	@Override
	public void postStore(@NonNull ISQLiteDatabase db, @NonNull Favorite[] items) {
		TimberBreeze.INSTANCE.d("Stored Favorites %s", items.length);
	}

	@Override
	public void postUpdate(@NonNull ISQLiteDatabase db, @NonNull Favorite item) {
		TimberBreeze.INSTANCE.d("Updated Favorite: %s", item.getName());
	}

	public long storeItem(@NonNull ISQLiteDatabase db, @NonNull Favorite item) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("favorite_table_favorite_name", item.getFavoriteName());
		contentValues.put("favorite_table_item_name", item.getName());
		contentValues.put("favorite_table_protocol_id", item.getProtocol());
		// 5 = CONFLICT_REPLACE
		return db.insertWithOnConflict("favorite_table", null, contentValues, 5);
	}

	@Override
	public long updateItem(@NonNull ISQLiteDatabase db, @NonNull Favorite item) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("favorite_table_item_name", item.getName());
		contentValues.put("favorite_table_favorite_name", item.getFavoriteName());
		contentValues.put("favorite_table_protocol_id", item.getProtocol());
		return db.insertWithOnConflict("favorite_table", null, contentValues, 5);
	}
}
