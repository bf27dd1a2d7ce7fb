/*
 * Defines server_status_table: one row per server name, with three INTEGER columns and a text IP
 * column. initTable creates the schema, and deleteTable and dropTable forward the table name to
 * the base class.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ServerStatusTable extends DatabaseTable {

    public static final class Fields {
        private Fields() {

        }

        /**
         * Each column name below is this table name plus a suffix, as in "server_status_table_ip".
         */
        public static final String SERVER_STATUS_TABLE = "server_status_table";

        // Fields

        public static final String SERVER_STATUS_TABLE_SERVER_NAME = SERVER_STATUS_TABLE + "_server_name";

        public static final String SERVER_STATUS_TABLE_MAINTENANCE = SERVER_STATUS_TABLE + "_maintenance";

        public static final String SERVER_STATUS_TABLE_SCHEDULED = SERVER_STATUS_TABLE + "_scheduled";

        public static final String SERVER_STATUS_TABLE_EXISTS = SERVER_STATUS_TABLE + "_exists";

        public static final String SERVER_STATUS_TABLE_IP = SERVER_STATUS_TABLE + "_ip";
    }

    @Override
    public String getDatabaseName() {
        return Fields.SERVER_STATUS_TABLE;
    }

    @Override
    public void initTable(ISQLiteDatabase db) {
        // Columns are appended in the order they are listed in Fields.
        StringBuilder options = new StringBuilder();
        // The server name is the primary key, so a server has at most one status row.
        options.append(appendColumn(options, Fields.SERVER_STATUS_TABLE_SERVER_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        options.append(appendColumn(options, Fields.SERVER_STATUS_TABLE_MAINTENANCE, "INTEGER"));
        options.append(appendColumn(options, Fields.SERVER_STATUS_TABLE_SCHEDULED, "INTEGER"));
        options.append(appendColumn(options, Fields.SERVER_STATUS_TABLE_EXISTS, "INTEGER"));
        options.append(appendColumn(options, Fields.SERVER_STATUS_TABLE_IP, "TEXT"));
        createTable(db,
                Fields.SERVER_STATUS_TABLE,
                options.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.SERVER_STATUS_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.SERVER_STATUS_TABLE);
    }
}
