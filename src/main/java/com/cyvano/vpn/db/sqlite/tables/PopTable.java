/*
 * Defines pop_table: a text name as primary key, city, country and country code columns, two
 * INTEGER coordinate columns, and indexes on city and country. initTable appends the columns in
 * declaration order, creates the table, then creates the two indexes. deleteTable and dropTable
 * only forward the table name to the base class.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class PopTable extends DatabaseTable {

    public static final class Fields {
        private Fields() {

        }

        public static final String INDEX = "_index";

        public static final String POP_TABLE = "pop_table";

        /**
         * Not a column: unlike every column below, this name carries no table prefix and is never
         * created by initTable.
         */
        public static final String POP_TABLE_ALIAS_SERVER_COUNT = "serverCount";

        // Fields
        public static final String POP_TABLE_NAME = POP_TABLE + "_name";

        public static final String POP_TABLE_CITY = POP_TABLE + "_city";

        public static final String POP_TABLE_COUNTRY = POP_TABLE + "_country";

        public static final String POP_TABLE_COUNTRY_CODE = POP_TABLE + "_country_code";

        public static final String POP_TABLE_LAT = POP_TABLE + "_lat";

        public static final String POP_TABLE_LNG = POP_TABLE + "_lng";
    }

    @Override
    public String getDatabaseName() {
        return Fields.POP_TABLE;
    }

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder options = new StringBuilder();
        // Because the name is declared PRIMARY KEY, each name appears in at most one row.
        options.append(appendColumn(options, Fields.POP_TABLE_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        options.append(appendColumn(options, Fields.POP_TABLE_CITY, "TEXT"));
        options.append(appendColumn(options, Fields.POP_TABLE_COUNTRY, "TEXT"));
        options.append(appendColumn(options, Fields.POP_TABLE_COUNTRY_CODE, "TEXT"));
        options.append(appendColumn(options, Fields.POP_TABLE_LAT, "INTEGER"));
        options.append(appendColumn(options, Fields.POP_TABLE_LNG, "INTEGER"));
        createTable(db,
                Fields.POP_TABLE,
                options.toString());
        // Index names join a column name and the suffix, giving "pop_table_city_index" and
        // "pop_table_country_index"; both need the table to exist first.
        createIndex(db, Fields.POP_TABLE_CITY + Fields.INDEX, Fields.POP_TABLE, Fields.POP_TABLE_CITY);
        createIndex(db, Fields.POP_TABLE_COUNTRY + Fields.INDEX, Fields.POP_TABLE, Fields.POP_TABLE_COUNTRY);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.POP_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.POP_TABLE);
    }
}
