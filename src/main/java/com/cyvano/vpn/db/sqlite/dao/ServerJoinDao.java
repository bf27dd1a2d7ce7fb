/*
 * Reads and writes server records joined with their pop, ping, per-protocol capacity and status
 * rows, returning results as rx Observables of ServerJoin. Every read builds the same SELECT
 * shape: server_table LEFT JOINed to the other tables, with AVG(server_protocol_table_capacity)
 * exposed as serverCapacity and GROUP BY server_table_name collapsing a server's several protocol
 * rows into one result row. Only the WHERE clause and the ORDER suffix from sortQuery differ
 * between reads. storeItems writes status rows here and server rows through the injected ServerDao
 * inside one transaction, while updateItem delegates to ServerDao alone. The protocol lookup
 * retries with a fixed protocol id when the name-based query finds nothing for wireguard.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.ServerJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Server;

import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class ServerJoinDao extends FilterableBaseDao<ServerJoin> {
    /**
     * Bound straight to server_protocol_table_protocol_id in the fallback query, so that query
     * does not need protocol_table.
     */
    private static final String WIREGUARD_PROTOCOL_ID = "16";
    /**
     * Compared with the lower-cased requested protocol; only this value enables the fallback
     * query.
     */
    private static final String WIREGUARD_PROTOCOL_NAME = "wireguard";

    /**
     * Target for server_table writes in storeItems and for every updateItem call; set once by the
     * injected constructor.
     */
    private ServerDao serverDao;

    @Inject
    public ServerJoinDao(ServerDao serverDao) {
        this.serverDao = serverDao;
    }

    /**
     * The args bind in order to the ? placeholders of query, so their count and order must match
     * its WHERE clause; getAll passes none.
     */
    private Observable<ServerJoin> getServers(
            @NonNull ISQLiteDatabase database,
            @NonNull String query,
            @NonNull String... args
    ) {
        return performQuery(database, query, args);
    }

    /**
     * vpnProtocol must be non-null because it is lower-cased here. For example, "WireGuard"
     * becomes "wireguard", which matches, so the query runs with countryCode, city and
     * WIREGUARD_PROTOCOL_ID. Any other protocol yields an Observable that completes with no items.
     */
    private Observable<ServerJoin> wireGuardNotFoundFallback(
            @NonNull ISQLiteDatabase database,
            String countryCode,
            String city,
            String vpnProtocol,
            FilterPair... order
    ) {
        String normalizedProtocol = vpnProtocol.toLowerCase(Locale.ROOT);

        // The WHERE filter on protocol id drops other protocol rows before grouping, so
        // serverCapacity averages only this protocol's capacities. Conditions on pop_table columns
        // also exclude servers that have no matching pop row, despite the LEFT JOIN.
        final String wireGuardQuery =
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                        + "server_table.*, "
                        + "pop_table.*, "
                        + "server_status_table.*,"
                        + "ping_table.* FROM "
                        + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                        + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                        + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                        + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                        + "WHERE pop_table_country_code = ? AND pop_table_city = ? AND server_protocol_table_protocol_id = ? "
                        + "GROUP BY server_table_name"
                        + FilterableBaseDao.sortQuery(order);

        return normalizedProtocol.equals(WIREGUARD_PROTOCOL_NAME)
                ? getServers(
                database,
                wireGuardQuery,
                countryCode,
                city,
                WIREGUARD_PROTOCOL_ID
        )
                : Observable.empty();
    }

    @NonNull
    @Override
    public Observable<ServerJoin> buildResult(@NonNull Cursor cursor) {
        // Each result row, with the joined columns and serverCapacity, is turned into ServerJoin
        // items by the cursor delegate.
        return new ServerJoinCursorDelegate(cursor).getObjectList();
    }

    @Override
    public void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull ServerJoin[] objects) {
        Server[] servers = new Server[objects.length];

        for (int i = 0; i < objects.length; i++) {
            servers[i] = objects[i].getServer();
        }

        bulkInsertServerStatus(database, servers);
    }

    public void bulkInsertServerStatus(
            @NonNull ISQLiteDatabase database,
            @NonNull Server[] servers
    ) {
        // REPLACE INTO turns a uniqueness conflict into delete-then-insert, so storing a server
        // again overwrites its earlier status instead of failing.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO server_status_table" +
                "(server_status_table_server_name," +
                " server_status_table_maintenance," +
                " server_status_table_scheduled," +
                " server_status_table_exists," +
                " server_status_table_ip" +
                ") VALUES (?, ?, ?, ?, ?);"
        );

        try {
            // One compiled statement is reused, and each iteration's bindings overwrite the
            // previous ones. Android's bindString throws IllegalArgumentException on null, so a
            // server with a null name or IP ends the loop early.
            for (Server server : servers) {
                statement.bindString(1, server.getName());
                // Booleans are stored as integers 1 or 0.
                statement.bindLong(2, (server.isMaintenance()) ? 1 : 0);
                statement.bindLong(3, server.getScheduledMaintenance());
                statement.bindLong(4, (server.isExists()) ? 1 : 0);
                statement.bindString(5, server.getIpAddress());

                statement.execute();
            }
        } finally {
            // Closing in finally releases the statement even when a bind or execute throws.
            statement.close();
        }
    }

    public Observable<ServerJoin> getAll(@NonNull ISQLiteDatabase database) {
        // The default order is by server name, ascending.
        return getAll(database, Filter.getAscOrderPair("server_table_name"));
    }

    public Observable<ServerJoin> getAll(
            @NonNull ISQLiteDatabase database,
            FilterPair... order
    ) {
        // With no WHERE clause every server appears, with nulls for columns of missing pop, ping
        // or status rows. A server with no protocol rows gets a null serverCapacity.
        final String defaultQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                + "server_table.*, "
                + "pop_table.*, "
                + "server_status_table.*,"
                + "ping_table.* FROM "
                + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                + "GROUP BY server_table_name" +
                FilterableBaseDao.sortQuery(order);

        return getServers(
                database,
                defaultQuery
        );
    }

    public Observable<ServerJoin> getPopServers(@NonNull ISQLiteDatabase database, String popName) {
        // The default order is by pop name, ascending.
        return getPopServers(
                database,
                popName,
                Filter.getAscOrderPair("pop_table_name")
        );
    }

    public Observable<ServerJoin> getPopServers(
            @NonNull ISQLiteDatabase database,
            String popName,
            FilterPair... order
    ) {

        // Filtering on pop_table_name keeps only servers whose pop row exists and matches exactly.
        final String query =
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                        + "server_table.*, "
                        + "pop_table.*, "
                        + "server_status_table.*,"
                        + "ping_table.* FROM "
                        + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                        + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                        + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                        + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                        + "WHERE pop_table_name = ? GROUP BY server_table_name" +
                        FilterableBaseDao.sortQuery(order);

        return getServers(
                database,
                query,
                popName
        );
    }

    public Observable<ServerJoin> getServersWithCountryCode(@NonNull ISQLiteDatabase database, String countryCode) {
        // The results are filtered by country code but sorted by the pop_table_country column.
        return getServersWithCountryCode(
                database,
                countryCode,
                Filter.getAscOrderPair("pop_table_country")
        );
    }

    public Observable<ServerJoin> getServersWithCountryCode(
            @NonNull ISQLiteDatabase database,
            String countryCode,
            FilterPair... order
    ) {

        // Rows are filtered on the pop's country code. Servers without a pop row never match.
        final String query =
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                        + "server_table.*, "
                        + "pop_table.*, "
                        + "server_status_table.*,"
                        + "ping_table.* FROM "
                        + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                        + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                        + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                        + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                        + "WHERE pop_table_country_code = ? GROUP BY server_table_name" +
                        FilterableBaseDao.sortQuery(order);

        return getServers(
                database,
                query,
                countryCode
        );
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(@NonNull ISQLiteDatabase database, String countryCode, String city) {
        // The default order is by pop name, ascending.
        return getServersWithCountryCodeAndCity(
                database,
                countryCode,
                city,
                Filter.getAscOrderPair("pop_table_name")
        );
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(
            @NonNull ISQLiteDatabase database,
            String countryCode,
            String city,
            FilterPair... order
    ) {

        // Both conditions must hold, so a null city matches nothing, because SQL equality with
        // NULL is never true.
        final String query =
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                        + "server_table.*, "
                        + "pop_table.*, "
                        + "server_status_table.*,"
                        + "ping_table.* FROM "
                        + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                        + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                        + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                        + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                        + "WHERE pop_table_country_code = ? AND pop_table_city = ? GROUP BY server_table_name" +
                        FilterableBaseDao.sortQuery(order);

        return getServers(
                database,
                query,
                countryCode,
                city
        );
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCityByVpnProtocol(
            @NonNull ISQLiteDatabase database,
            String countryCode,
            String city,
            String vpnProtocol
    ) {
        return getServersWithCountryCodeAndCityByVpnProtocol(
                database,
                countryCode,
                city,
                vpnProtocol.toLowerCase(Locale.ROOT),
                Filter.getAscOrderPair("pop_table_name")
        );
    }


    public Observable<ServerJoin> getServersWithCountryCodeAndCityByVpnProtocol(
            @NonNull ISQLiteDatabase database,
            String countryCode,
            String city,
            String vpnProtocol,
            FilterPair... order
    ) {
        // The name is lower-cased because protocol_table_name is compared with '=', which is
        // case-sensitive under SQLite's default collation. Stored names therefore match only if
        // they are lowercase.
        String normalizedProtocol = vpnProtocol.toLowerCase(Locale.ROOT);

        // The extra join to protocol_table allows filtering by protocol name. This drops servers
        // lacking that protocol, and serverCapacity then averages only the matching protocol's
        // capacity rows.
        final String query =
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                        + "server_table.*, "
                        + "pop_table.*, "
                        + "server_status_table.*,"
                        + "ping_table.* FROM "
                        + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                        + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                        + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                        + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                        + "LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id "
                        + "WHERE pop_table_country_code = ? AND pop_table_city = ? AND protocol_table_name = ? GROUP BY server_table_name" +
                        FilterableBaseDao.sortQuery(order);

        // switchIfEmpty switches to the fallback only when this query completes without items. The
        // fallback Observable is built right away, and the raw vpnProtocol is passed because the
        // fallback lower-cases it itself. Example: a "WireGuard" request with no protocol_table
        // row named "wireguard" then retries by protocol id.
        return getServers(
                database,
                query,
                countryCode,
                city,
                normalizedProtocol
        )
                .switchIfEmpty(wireGuardNotFoundFallback(
                        database,
                        countryCode,
                        city,
                        vpnProtocol,
                        order
                ));
    }

    public Observable<ServerJoin> getServersWithName(
            @NonNull ISQLiteDatabase database,
            @NonNull String serverName
    ) {

        // Grouping by the same column the WHERE fixes yields at most one row. No sort suffix is
        // appended.
        final String query =
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                        + "server_table.*, "
                        + "pop_table.*, "
                        + "server_status_table.*,"
                        + "ping_table.* FROM "
                        + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                        + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                        + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                        + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                        + "WHERE server_table_name = ? GROUP BY server_table_name";

        return getServers(
                database,
                query,
                serverName);
    }

    @Override
    public void postStore(
            @NonNull ISQLiteDatabase database,
            @NonNull ServerJoin[] objects
    ) {
        // Only the number of stored items is logged. This runs inside storeItems' transaction,
        // before it is marked successful.
        TimberBreeze.INSTANCE.d("Stored Server: %s", objects.length);
    }

    @Override
    public void postUpdate(
            @NonNull ISQLiteDatabase database,
            @NonNull ServerJoin updated
    ) {
        // getServer() must be non-null here, or the logging call throws.
        Server server = updated.getServer();
        TimberBreeze.INSTANCE.d("Updated Server: %s", server.getName());
    }

    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(@NonNull ISQLiteDatabase database, String countryCode, String city, String query) {
        // The default order is by pop_table_country, ascending.
        return searchServersWithCountryCodeAndCity(
                database,
                countryCode,
                city,
                query,
                Filter.getAscOrderPair("pop_table_country")
        );
    }

    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(
            @NonNull ISQLiteDatabase database,
            String countryCode,
            String city,
            String query,
            FilterPair... order
    ) {

        // TextUtils.isEmpty treats null and "" alike, so either value searches the whole country
        // rather than requiring a city match.
        if (TextUtils.isEmpty(city)) {
            final String noCityQuery =
                    "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                            + "server_table.*, "
                            + "pop_table.*, "
                            + "server_status_table.*,"
                            + "ping_table.* FROM "
                            + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                            + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                            + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                            + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                            + "WHERE pop_table_country_code = ? AND server_table_name LIKE ? GROUP BY server_table_name" +
                            FilterableBaseDao.sortQuery(order);

            // Wrapping query in % makes this a substring match. SQLite LIKE ignores ASCII case by
            // default, and any % or _ inside query acts as a wildcard. A null query becomes the
            // literal text "%null%".
            return getServers(database, noCityQuery, countryCode, "%" + query + "%");
        } else {
            final String cityQuery =
                    "SELECT AVG(server_protocol_table_capacity) as serverCapacity, "
                            + "server_table.*, "
                            + "pop_table.*, "
                            + "server_status_table.*,"
                            + "ping_table.* FROM "
                            + "server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name "
                            + "LEFT JOIN ping_table ON ping_table_ping_name = server_table_name "
                            + "LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name "
                            + "LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name "
                            + "WHERE pop_table_country_code = ? AND pop_table_city = ? AND server_table_name LIKE ? GROUP BY server_table_name" +
                            FilterableBaseDao.sortQuery(order);

            // This is the same substring search as the no-city branch, narrowed to one city.
            return getServers(database, cityQuery, countryCode, city, "%" + query + "%");
        }
    }

    @Override
    public void storeItems(@NotNull ISQLiteDatabase database, @NotNull ServerJoin... items) {
        // Wall-clock start time for the timing log at the end.
        long startTime = System.currentTimeMillis();
        // One transaction keeps status rows and server rows consistent: either both sets commit or
        // neither does.
        database.beginTransaction();

        try {
            // Status rows are written first, then server rows through serverDao, from the same
            // items in the same order.
            bulkInsert(database, items);

            Server[] servers = new Server[items.length];

            for (int i = 0; i < items.length; i++) {
                servers[i] = items[i].getServer();
            }

            serverDao.bulkInsert(database, servers);

            // Marked after postStore, so endTransaction rolls back when postStore throws.
            postStore(database, items);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. An exception
            // from either bulk insert rolls back all writes and then propagates.
            database.endTransaction();
        }

        // The elapsed time includes the commit. It is logged only when no exception escaped.
        long endTime = System.currentTimeMillis();
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", (endTime - startTime));

    }

    @Override
    public long updateItem(@NonNull ISQLiteDatabase database, @NonNull ServerJoin updatedObject) {
        // Only the server row is updated through serverDao; status rows are left unchanged, and
        // serverDao's return value is passed back as is.
        return serverDao.updateItem(database, updatedObject.getServer());
    }

}
