/*
 * Defines protocol_table: one row per integer protocol id, with name, cipher, port, protocol,
 * scramble settings, hostname and remote id columns, plus an index on the name. initTable appends
 * nine column definitions in order, creates the table, then creates the index. The delete and drop
 * overrides pass the table name to the base class.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ProtocolTable extends DatabaseTable {

    public static final class Fields {
        private Fields() {

        }

        /**
         * Suffix added to a column name to form an index name.
         */
        public static final String INDEX = "_index";

        public static final String PROTOCOL_TABLE = "protocol_table";

        // Fields

        public static final String PROTOCOL_TABLE_ID = PROTOCOL_TABLE + "_id";

        public static final String PROTOCOL_TABLE_NAME = PROTOCOL_TABLE + "_name";

        public static final String PROTOCOL_TABLE_CIPHER = PROTOCOL_TABLE + "_cipher";

        public static final String PROTOCOL_TABLE_PORT = PROTOCOL_TABLE + "_port";

        public static final String PROTOCOL_TABLE_PROTOCOL = PROTOCOL_TABLE + "_protocol";

        public static final String PROTOCOL_TABLE_SCRAMBLE_ENABLED = PROTOCOL_TABLE + "_scramble_enabled";

        public static final String PROTOCOL_TABLE_SCRAMBLE_WORD = PROTOCOL_TABLE + "_scramble_word";

        public static final String PROTOCOL_TABLE_HOSTNAME = PROTOCOL_TABLE + "_hostname";

        public static final String PROTOCOL_TABLE_REMOTE_ID = PROTOCOL_TABLE + "_remote_id";

    }

    @Override
    public String getDatabaseName() {
        return Fields.PROTOCOL_TABLE;
    }

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder options = new StringBuilder();
        // The id is declared INTEGER with PRIMARY KEY; in SQLite such a column is an alias of the
        // rowid, so every id is unique.
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_ID, joinOptions("INTEGER", "PRIMARY KEY")));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_NAME, "TEXT"));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_CIPHER, "TEXT"));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_PORT, "INTEGER"));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_PROTOCOL, "TEXT"));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_SCRAMBLE_ENABLED, "INTEGER"));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_SCRAMBLE_WORD, "TEXT"));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_HOSTNAME, "TEXT"));
        options.append(appendColumn(options, Fields.PROTOCOL_TABLE_REMOTE_ID, "TEXT"));
        createTable(db,
                Fields.PROTOCOL_TABLE,
                options.toString());
        // The index is named "protocol_table_name_index" and is created after the table it refers
        // to.
        createIndex(db, Fields.PROTOCOL_TABLE_NAME + Fields.INDEX, Fields.PROTOCOL_TABLE, Fields.PROTOCOL_TABLE_NAME);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.PROTOCOL_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.PROTOCOL_TABLE);
    }
}
