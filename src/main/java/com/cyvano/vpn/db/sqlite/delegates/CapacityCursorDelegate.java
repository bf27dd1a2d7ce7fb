/*
 * Maps one cursor row of the server-protocol columns to a Capacity, passing "" as the server name
 * default and 0 as the protocol id and capacity defaults to the base getters.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.db.sqlite.models.Capacity;

public class CapacityCursorDelegate extends CursorDelegate<Capacity> {

    public CapacityCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    Capacity build() {
        return Capacity.builder()
                .server(getString("server_protocol_table_server_name", ""))
                .protocol(getInt("server_protocol_table_protocol_id", 0))
                .capacity(getInt("server_protocol_table_capacity", 0))
                .build();
    }
}
