/*
 * Defines server_protocol_table, which links a server name to a protocol id together with a
 * capacity number. initTable creates the three columns and a composite primary key, and the delete
 * and drop overrides forward the table name. The alias constant in Fields is a name for query
 * results, not a column that initTable creates.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ServerProtocolTable extends DatabaseTable {

    public static final class Fields {
        private Fields() {

        }

        public static final String SERVER_PROTOCOL_TABLE = "server_protocol_table";

        // Fields

        public static final String SERVER_PROTOCOL_TABLE_SERVER_NAME = SERVER_PROTOCOL_TABLE + "_server_name";

        public static final String SERVER_PROTOCOL_TABLE_PROTOCOL_ID = SERVER_PROTOCOL_TABLE + "_protocol_id";

        /**
         * The column is named "server_protocol_table_capacity", without the word protocol that the
         * constant name contains.
         */
        public static final String SERVER_PROTOCOL_TABLE_PROTOCOL_CAPACITY = SERVER_PROTOCOL_TABLE + "_capacity";

        // Aliases

        public static final String SERVER_AVERAGE_CAPACITY_ALIAS = "server_average_capacity_alias";
    }

    @Override
    public String getDatabaseName() {
        return Fields.SERVER_PROTOCOL_TABLE;
    }

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder options = new StringBuilder();
        options.append(appendColumn(options, Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME, "TEXT"));
        options.append(appendColumn(options, Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID, "INTEGER"));
        options.append(appendColumn(options, Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_CAPACITY, "INTEGER"));
        // Passes "PRIMARY KEY" in the column-name slot and the column list as its type, which
        // forms a table-level key over server name and protocol id; each pair can appear at most
        // once, so one server has one row for protocol 1.
        options.append(appendColumn(options, "PRIMARY KEY", "(" + Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME
                + "," + Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID + ")"));
        createTable(db,
                Fields.SERVER_PROTOCOL_TABLE,
                options.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.SERVER_PROTOCOL_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.SERVER_PROTOCOL_TABLE);
    }
}
