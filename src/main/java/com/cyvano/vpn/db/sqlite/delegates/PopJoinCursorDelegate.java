package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Pop;

/**
 * Reads a pop with its server count (serverCount) and its ping; a pop without ping reads 0.
 */
public class PopJoinCursorDelegate extends CursorDelegate<PopJoin> {

    private final PopCursorDelegate popDelegate;

    public PopJoinCursorDelegate(Cursor cursor) {
        super(cursor);
        popDelegate = new PopCursorDelegate(cursor);
    }

    @Override
    PopJoin build() {
        Pop pop = popDelegate.build();
        return PopJoin.builder()
                .pop(pop)
                .ping(PingCursorDelegate.read(this, pop.getName()))
                .serverCount(getInt("serverCount", 0))
                .build();
    }
}
