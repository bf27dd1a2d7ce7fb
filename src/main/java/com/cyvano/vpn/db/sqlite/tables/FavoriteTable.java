/*
 * Defines the favorite_table schema: a favorite name, a protocol id and an item name, plus an
 * index on the favorite name. initTable creates the table and the index, while deleteTable and
 * dropTable pass the table name to the base class.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class FavoriteTable extends DatabaseTable {

    public static final class Fields {
        private Fields() {

        }

        public static final String FAVORITE_TABLE = "favorite_table";

        /**
         * Suffix for index names; the index built in initTable is named
         * "favorite_table_favorite_name_index".
         */
        public static final String INDEX = "_index";

        // Fields

        public static final String FAVORITE_TABLE_FAVORITE_NAME = FAVORITE_TABLE + "_favorite_name";

        public static final String FAVORITE_TABLE_PROTOCOL_ID = FAVORITE_TABLE + "_protocol_id";

        public static final String FAVORITE_TABLE_ITEM_NAME = FAVORITE_TABLE + "_item_name";
    }

    @Override
    public String getDatabaseName() {
        return Fields.FAVORITE_TABLE;
    }

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder options = new StringBuilder();
        // No column is declared PRIMARY KEY, so the schema allows several rows with the same
        // favorite name.
        options.append(appendColumn(options, Fields.FAVORITE_TABLE_FAVORITE_NAME, "TEXT"));
        options.append(appendColumn(options, Fields.FAVORITE_TABLE_PROTOCOL_ID, "INTEGER"));
        options.append(appendColumn(options, Fields.FAVORITE_TABLE_ITEM_NAME, "TEXT"));
        createTable(db,
                Fields.FAVORITE_TABLE,
                options.toString());
        // The index is created after createTable because it refers to the table and its column.
        createIndex(db, Fields.FAVORITE_TABLE_FAVORITE_NAME + Fields.INDEX, Fields.FAVORITE_TABLE, Fields.FAVORITE_TABLE_FAVORITE_NAME);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.FAVORITE_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.FAVORITE_TABLE);
    }
}
