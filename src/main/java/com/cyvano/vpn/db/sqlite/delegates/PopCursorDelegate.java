/*
 * Builds a Pop from the pop_table_ columns of the current row. PopJoinCursorDelegate calls build
 * on the same cursor to read the pop part of a joined row.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.models.Pop;

public class PopCursorDelegate extends CursorDelegate<Pop> {

    public PopCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    Pop build() {
        // Text columns fall back to "". The coordinates have no fallback argument, so a missing or
        // NULL one reads 0.
        return Pop.builder()
                .name(getString("pop_table_name", ""))
                .city(getString("pop_table_city", ""))
                .country(getString("pop_table_country", ""))
                .countryCode(getString("pop_table_country_code", ""))
                .latitude(getDouble("pop_table_lat"))
                .longitude(getDouble("pop_table_lng"))
                .build();
    }
}
