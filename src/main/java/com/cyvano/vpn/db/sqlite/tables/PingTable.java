/*
 * Defines ping_table, which holds one INTEGER ping value per text name; initTable builds the
 * two-column schema, and the delete and drop overrides pass the table name to the base class.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class PingTable extends DatabaseTable {

    public static final class Fields {
        private Fields() {

        }

        /**
         * Column names below are built by prefixing this table name, as in "ping_table_ping".
         */
        public static final String PING_TABLE = "ping_table";

        // Fields

        public static final String PING_TABLE_PING_NAME = PING_TABLE + "_ping_name";

        public static final String PING_TABLE_PING = PING_TABLE + "_ping";
    }

    @Override
    public String getDatabaseName() {
        return Fields.PING_TABLE;
    }

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder options = new StringBuilder();
        // The name is the primary key, so each name can have at most one stored ping row.
        options.append(appendColumn(options, Fields.PING_TABLE_PING_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        options.append(appendColumn(options, Fields.PING_TABLE_PING, "INTEGER"));
        createTable(db,
                Fields.PING_TABLE,
                options.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase db)  {
        deleteTable(db, Fields.PING_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.PING_TABLE);
    }
}
