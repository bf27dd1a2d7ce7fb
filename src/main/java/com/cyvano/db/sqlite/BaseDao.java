package com.cyvano.db.sqlite;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.cyvano.log.TimberBreeze;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public abstract class BaseDao<T> implements IBaseDao<T> {

    /**
     * Builds a GROUP BY clause with a leading space so it can be appended straight onto a query.
     * For example, ("a", "b") gives " GROUP BY a, b". With no tables it gives " GROUP BY " and
     * nothing after it.
     */
    public static String groupBy(String... tables) {
        StringBuilder builder = new StringBuilder();

        builder.append(" GROUP BY ");
        int length = tables.length;
        for (int i = 0; i < length; i++) {
            String table = tables[i];
            builder.append(table);
            if (i < length - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * Will store all items included in the data
     */
    @Override
    public void storeItems(@NotNull ISQLiteDatabase database, @NotNull T... data) {
        long startTime = System.currentTimeMillis();

        database.beginTransaction();
        try {
            // If bulkInsert throws, success is never marked, so endTransaction in the finally
            // block ends the transaction without it being marked successful.
            bulkInsert(database, data);

            // postStore runs before success is marked, as postUpdate does in update, so its writes
            // share the same transaction and a failure in it rolls the insert back too.
            postStore(database, data);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        long elapsed = System.currentTimeMillis() - startTime;

        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", elapsed);
    }

    @NotNull
    @Override
    public Observable<T> performQuery(@NotNull ISQLiteDatabase database, @NotNull String query, @NotNull String... args) {
        // The query is deferred, so it runs again on every subscription and never when this method
        // is called.
        return Observable.defer(new PerformQuery<>(this, database, query, args));
    }

    @NonNull
    @Override
    public T update(@NonNull ISQLiteDatabase database, @NonNull T data) {
        database.beginTransaction();
        try {
            updateItem(database, data);

            postUpdate(database, data);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return data;
    }

    @NonNull
    public abstract Observable<T> buildResult(@NonNull Cursor cursor);

    /**
     * Use this method to bulk insert if possible.
     */
    public abstract void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull T[] data);

    /**
     * Provides additional functionality after items have been stored.
     */
    public abstract void postStore(@NonNull ISQLiteDatabase database, @NonNull T[] data);

    /**
     * Provides additional functionality after stored update has completed
     */
    public abstract void postUpdate(@NonNull ISQLiteDatabase database, @NonNull T item);

    /**
     * Executes an update query on the database to update a single item
     *
     * @param database the database to execute the query on
     * @param item     the item being updated
     */
    public abstract long updateItem(@NonNull ISQLiteDatabase database, @NonNull T item);

}
