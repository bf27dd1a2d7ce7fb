/*
 * Describes a SQLite table of servers keyed by a text name, with a text pop column. It routes the
 * base class's create, delete and drop operations to that one table name.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ServerTable extends DatabaseTable {

    public static final class Fields {
        /**
         * This one name is shared by initTable, deleteTable, dropTable and getDatabaseName, so
         * changing it renames the table for all four.
         */
        public static final String SERVER_TABLE = "server_table";
        public static final String SERVER_TABLE_NAME = "server_table_name";
        public static final String SERVER_TABLE_POP = "server_table_pop";

        public static final String SERVER_CAPACITY_ALIAS = "serverCapacity";

    }

    @Override
    public void deleteTable(ISQLiteDatabase sqLiteDatabase) {
        deleteTable(sqLiteDatabase, Fields.SERVER_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase sqLiteDatabase) {
        dropTable(sqLiteDatabase, Fields.SERVER_TABLE);
    }

    @Override
    public String getDatabaseName() {
        return Fields.SERVER_TABLE;
    }

    @Override
    public void initTable(ISQLiteDatabase sqLiteDatabase) {
        StringBuilder sb = new StringBuilder();
        // The name column is declared PRIMARY KEY, so SQLite keeps each server name unique in the
        // table.
        sb.append(appendColumn(sb, Fields.SERVER_TABLE_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        sb.append(appendColumn(sb, Fields.SERVER_TABLE_POP, "TEXT"));
        String columns = sb.toString();
        // The columns are added in order, name then pop, and that order sets the column order of
        // the created table.
        createTable(sqLiteDatabase, Fields.SERVER_TABLE, columns);
    }
}
