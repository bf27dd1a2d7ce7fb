package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Ping;

public class PingCursorDelegate extends CursorDelegate<Ping> {

    public PingCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    /**
     * The ping columns of the current row; a row of a LEFT JOIN without a ping gives a ping of 0
     * under the given name.
     */
    static Ping read(CursorDelegate<?> delegate, String name) {
        return Ping.builder()
                .name(delegate.getString("ping_table_ping_name", name))
                .ping(delegate.getInt("ping_table_ping", 0))
                .build();
    }

    @Override
    Ping build() {
        return read(this, "");
    }
}
