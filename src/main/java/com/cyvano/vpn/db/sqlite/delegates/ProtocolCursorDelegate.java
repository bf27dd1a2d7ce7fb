/*
 * Builds a Protocol from the protocol_table_ columns of the current row, one for each row as the
 * base class's getObjectList walks the cursor.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Protocol;

/**
 * A NULL cipher or scramble word reads as ""; hostname and remote id stay null.
 */
public class ProtocolCursorDelegate extends CursorDelegate<Protocol> {

    public ProtocolCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    Protocol build() {
        // Missing numbers read 0. Scramble reads true only for a stored 1, because getBoolean
        // compares the long with 1, so a stored 2 reads false. Port goes through getInt, which is
        // a plain cast of the long.
        return Protocol.builder()
                .id(getInt("protocol_table_id", 0))
                .name(getString("protocol_table_name", ""))
                .cipher(getString("protocol_table_cipher", ""))
                .port(getInt("protocol_table_port", 0))
                .protocol(getString("protocol_table_protocol", ""))
                .scrambleEnabled(getBoolean("protocol_table_scramble_enabled", false))
                .scrambleWord(getString("protocol_table_scramble_word", ""))
                .hostname(getString("protocol_table_hostname", null))
                .remoteId(getString("protocol_table_remote_id", null))
                .build();
    }
}
