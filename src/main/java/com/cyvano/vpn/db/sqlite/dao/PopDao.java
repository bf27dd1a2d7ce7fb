/*
 * Keeps pop_table, whose rows hold a name, city, country, country code, latitude and longitude.
 * storeItems replaces the whole table in one transaction by deleting every row and then running
 * bulkInsert. Afterwards the table holds only the rows from the given array or, on failure, its
 * old content. updateAllCountryNames rewrites the country column from each row's country code in
 * the caller's language. countPops returns the row count, and updateItem writes one row with
 * replace-on-conflict.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.PopCursorDelegate;
import com.cyvano.vpn.models.Pop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class PopDao extends FilterableBaseDao<Pop> {
    @Inject
    public PopDao() {
    }

    /**
     * Deletes all rows of the pop table.
     *
     * @param db The database connection; can't be {@code null}.
     */
    private void deleteAllPopTableRows(@NonNull ISQLiteDatabase db) {
        // A null where clause matches every row.
        db.delete("pop_table", null, null);

    }

    @Override
    @NonNull
    public Observable<Pop> buildResult(@NonNull Cursor cursor) {
        return new PopCursorDelegate(cursor).getObjectList();
    }

    @Override
    public void bulkInsert(@NonNull ISQLiteDatabase db, @NonNull Pop[] item) {
        SQLiteStatement stmt = db.compileStatement("REPLACE INTO pop_table(pop_table_name, pop_table_city, pop_table_country, pop_table_country_code, pop_table_lat, pop_table_lng) VALUES (?, ?, ?, ?, ?, ?);");

        try {
            for (Pop pop : item) {
                stmt.bindString(1, pop.getName());
                stmt.bindString(2, pop.getCity());
                stmt.bindString(3, pop.getCountry());
                stmt.bindString(4, pop.getCountryCode());
                // Latitude and longitude are bound as doubles after the four text columns,
                // following the order of the column list.
                stmt.bindDouble(5, pop.getLatitude());
                stmt.bindDouble(6, pop.getLongitude());

                stmt.execute();
            }
        } finally {
            stmt.close();
        }
    }

    public int countPops(@NonNull ISQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT  COUNT(*)  FROM pop_table", new String[]{});

        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and an empty table gives
        // 0.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        return count;

    }

    @Override
    public void postStore(@NonNull ISQLiteDatabase db, @NonNull Pop[] items) {
        TimberBreeze.INSTANCE.d("Stored Pops: %s", items.length);
    }

    @Override
    public void postUpdate(@NonNull ISQLiteDatabase db, @NonNull Pop item) {
        TimberBreeze.INSTANCE.d("Updated Pop: %s", item.getCity());
    }

    @Override
    public void storeItems(@NotNull ISQLiteDatabase db, @NotNull Pop... item) {
        long startTime = System.currentTimeMillis();

        db.beginTransaction();
        try {
            // Deleting first drops pops that are absent from the new array. The delete shares the
            // transaction with the insert, so a failure leaves the old rows in place. An empty
            // array commits an empty table.
            deleteAllPopTableRows(db);
            bulkInsert(db, item);

            postStore(db, item);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        long totalTime = System.currentTimeMillis() - startTime;
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", totalTime);
    }

    public void updateAllCountryNames(@NonNull ISQLiteDatabase db, Locale currentLocale) {
        long startTime = System.currentTimeMillis();

        // The codes are collected and the cursor is closed before the update statement is
        // compiled, so the loop reads from the list, not from the table it changes.
        Cursor cursor = db.rawQuery("SELECT DISTINCT(pop_table_country_code) FROM pop_table", new String[]{});

        List<String> distinctCountryCodes = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            distinctCountryCodes.add(cursor.getString(0));
        }

        cursor.close();

        // Prepare statement
        SQLiteStatement stmt = db.compileStatement("UPDATE pop_table"
                + " SET pop_table_country = ?"
                + " WHERE pop_table_country_code = ? ;");

        // All codes are updated in one transaction: either every country name is rewritten or, on
        // an exception, none is.
        db.beginTransaction();
        try {
            for (String countryCode : distinctCountryCodes) {
                // Pairs the caller's language with the row's country code. For example, current
                // locale fr_FR and code DE give Locale fr_DE, whose getDisplayCountry in itself is
                // Allemagne, and that text is written to every row with code DE.
                Locale countryLocale = new Locale(currentLocale.getLanguage(), countryCode);

                stmt.bindString(1, countryLocale.getDisplayCountry(countryLocale));
                stmt.bindString(2, countryCode);

                stmt.executeUpdateDelete();
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }

        long totalTime = System.currentTimeMillis() - startTime;
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", totalTime);
    }

    @Override
    public long updateItem(@NonNull ISQLiteDatabase db, @NonNull Pop item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("pop_table_name", item.getName());
        contentValues.put("pop_table_city", item.getCity());
        contentValues.put("pop_table_country", item.getCountry());
        contentValues.put("pop_table_country_code", item.getCountryCode());
        contentValues.put("pop_table_lat", item.getLatitude());
        // All six columns are set, so a replacing write leaves no old value behind in this row.
        contentValues.put("pop_table_lng", item.getLongitude());


        // 5 = CONFLICT_REPLACE
        return db.insertWithOnConflict("pop_table", null, contentValues, 5);
    }
}
