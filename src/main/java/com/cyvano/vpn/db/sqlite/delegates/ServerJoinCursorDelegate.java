package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Server;

/**
 * Reads a server with its status, its average capacity (serverCapacity) and its ping; a server
 * without capacity rows or ping reads 0 for them.
 */
public class ServerJoinCursorDelegate extends CursorDelegate<ServerJoin> {

    private final ServerCursorDelegate serverDelegate;

    public ServerJoinCursorDelegate(Cursor cursor) {
        super(cursor);
        serverDelegate = new ServerCursorDelegate(cursor);
    }

    @Override
    ServerJoin build() {
        Server server = serverDelegate.build();
        return ServerJoin.builder()
                .server(server)
                .capacityAverage((int) Math.round(getDouble("serverCapacity")))
                .ping(PingCursorDelegate.read(this, server.getName()))
                .build();
    }
}
