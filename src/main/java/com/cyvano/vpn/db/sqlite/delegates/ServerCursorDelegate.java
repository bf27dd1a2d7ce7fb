/*
 * Builds a Server from the current row. ServerJoinCursorDelegate calls build on the same cursor,
 * so the server part of a joined row is read the same way.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Server;

/**
 * Reads servers from server_table, with their status columns where the query joins them.
 */
public class ServerCursorDelegate extends CursorDelegate<Server> {

    public ServerCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    Server build() {
        // A query without the status columns yields a server that exists and is not in
        // maintenance, with IP "" and scheduled time 0.
        return Server.builder()
                .name(getString("server_table_name", ""))
                .pop(getString("server_table_pop", ""))
                .ipAddress(getString("server_status_table_ip", ""))
                .maintenance(getBoolean("server_status_table_maintenance", false))
                .scheduledMaintenance(getLong("server_status_table_scheduled", 0))
                .exists(getBoolean("server_status_table_exists", true))
                .build();
    }
}
