package com.cyvano.db.sqlite;

import androidx.annotation.NonNull;

import com.cyvano.log.TimberBreeze;

import java.util.Locale;

public abstract class DatabaseTable {

    /**
     * Flag for whether or not to delete the table on update.  The default is to not delete, unless
     * this property is set to true
     */
    private boolean deleteOnUpdate;

    public DatabaseTable() {
    }

    /**
     * Builds a column definition, prefixed with a comma if the builder already holds content.
     *
     * @param builder the string builder object holding the options
     * @param item    the item to append to this value
     * @return the column definition, without the builder's existing content
     */
    public static String appendColumn(StringBuilder builder, String item, String definition) {
        // The builder is only read to decide on the leading comma and is never appended to, so the
        // caller must append the result. For example, ("id", "INTEGER") gives "id INTEGER" for an
        // empty builder and ", id INTEGER" otherwise.
        String commaValue = builder.length() == 0 ? "" : ", ";

        return commaValue + item + " " + definition;
    }

    /**
     * Creates an index for the specified database table
     */
    public static void createIndex(ISQLiteDatabase sqLiteDatabase, String indexName, String tableName, String columnName) {
        // Locale.ENGLISH keeps the formatting independent of the device locale. With no IF NOT
        // EXISTS, this fails when the index name already exists.
        sqLiteDatabase.execSQL(String.format(Locale.ENGLISH, "CREATE INDEX %s ON %s(%s)", indexName, tableName, columnName));
    }

    /**
     * Creates the database table
     */
    public static void createTable(ISQLiteDatabase sqLiteDatabase, String tableName, String tableValues) {
        // IF NOT EXISTS makes repeated calls harmless when the table is already there.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + tableValues + ")");
        TimberBreeze.INSTANCE.d("Finished creating table: %s", tableName);
    }

    /**
     * Creates a unique index for the specified database table
     */
    public static void createUniqueIndex(ISQLiteDatabase sqLiteDatabase, String indexName, String tableName, String columnNames) {
        // Like createIndex, this fails when the index name already exists. Duplicate values in
        // columnNames also make the index creation fail.
        sqLiteDatabase.execSQL(String.format(Locale.ENGLISH, "CREATE UNIQUE INDEX %s ON %s(%s)", indexName, tableName, columnNames));
    }

    /**
     * Deletes all values from the table
     */
    public static void deleteTable(ISQLiteDatabase sqLiteDatabase, String tableName) {
        // This removes rows only and keeps the table and its indexes, unlike dropTable.
        int recordsDeleted = sqLiteDatabase.delete(tableName, null, null);

        TimberBreeze.INSTANCE.d("Deleted %s rows from %s", recordsDeleted, tableName);
    }

    /**
     * Drops the database table
     */
    public static void dropTable(ISQLiteDatabase sqLiteDatabase, String tableName) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + tableName);
        TimberBreeze.INSTANCE.d("Dropped database table: %s", tableName);
    }

    /**
     * Joins all the options passed in to a space-separated list.
     * Example: "col_1 DESC" "col_2 ASC"
     *         turns into: ["col_1 DESC", "col_2 ASC"]
     *         turns into: "col_1 DESC col_2 ASC"
     *
     * @param options the options to join
     * @return builder a space separated list of options
     */
    public static String joinOptions(@NonNull String... options) {
        StringBuilder builder = new StringBuilder();
        // A single option is returned unchanged, and no options give an empty string.
        for (int i = 0; i < options.length; i++) {
            if (i != 0) {
                builder.append(' ');
            }
            builder.append(options[i]);
        }

        return builder.toString();
    }

    /**
     * Deletes the corresponding table
     */
    public abstract void deleteTable(ISQLiteDatabase sqLiteDatabase);

    /**
     * Drops the corresponding table
     */
    public abstract void dropTable(ISQLiteDatabase sqLiteDatabase);

    /**
     * @return the name of the database
     */
    public abstract String getDatabaseName();

    /**
     * Create the database table
     *
     * @param db The instance of the SQLite db
     */
    public abstract void initTable(ISQLiteDatabase db);

    public boolean shouldDeleteOnUpdate() {
        return deleteOnUpdate;
    }

}
