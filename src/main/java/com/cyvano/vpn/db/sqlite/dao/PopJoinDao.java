/*
 * Reads VPN pop rows for display and search through one family of SQL queries, and hands writes of
 * PopJoin values to the injected PopDao. Each read builds a query that joins pops with their
 * servers, server status, ping results and server protocols. It keeps only servers that exist, are
 * not in maintenance and whose average protocol capacity is under 100, and counts the distinct
 * remaining servers of each group as serverCount. Queries run lazily inside Observable.defer,
 * either through getPops or straight through the inherited performQuery. buildResult turns a
 * cursor into PopJoin values through PopJoinCursorDelegate, and overloads without FilterPair
 * arguments supply a default ascending sort and forward to the full versions.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.PopJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Pop;

import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Func0;

/**
 * Reads use this class's own SQL with the inherited performQuery and the static sortQuery helper
 * of FilterableBaseDao, while stores and updates act only on the Pop inside each PopJoin.
 */
public class PopJoinDao extends FilterableBaseDao<PopJoin> {

    /**
     * Target of storeItems and updateItem; it is set once by the constructor and not reassigned in
     * this class.
     */
    private PopDao popDao;

    /**
     * Injected constructor; the PopDao it receives is the only state this DAO keeps.
     */
    @Inject
    public PopJoinDao(PopDao popDao) {
        this.popDao = popDao;
    }

    // Logs the query and runs it lazily on subscription.
    private Observable<PopJoin> getPops(@NonNull final ISQLiteDatabase database, @NonNull final String query, @NonNull final String... selectionArgs) {
        // Defer postpones both the log line and performQuery until subscription, so building the
        // Observable runs no SQL, and every subscriber runs the query again.
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                TimberBreeze.INSTANCE.d(query);
                // selectionArgs bind to the ? placeholders strictly in order, so each caller must
                // pass them in the order the placeholders appear in its SQL.
                return performQuery(database, query, selectionArgs);
            }
        });
    }

    @Override
    @NonNull
    public Observable<PopJoin> buildResult(@NonNull final Cursor cursor) {
        // The delegate is created only on subscription, so each subscription wraps the same cursor
        // in a fresh PopJoinCursorDelegate and emits what its getObjectList builds from the rows.
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                PopJoinCursorDelegate popJoinCursorDelegate = new PopJoinCursorDelegate(cursor);
                return popJoinCursorDelegate.getObjectList();
            }
        });
    }

    /**
     * Always throws IllegalStateException; PopJoin values are written only through storeItems,
     * which passes their Pop parts to PopDao.
     */
    @Override
    public void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull PopJoin[] joins) {
        throw new IllegalStateException("Unsupported operation.");
    }

    /**
     * Default ordering is by pop_table_country, then pop_table_city, each given as an ascending
     * pair from Filter.getAscOrderPair.
     */
    @NonNull
    public Observable<PopJoin> getAllPops(@NonNull final ISQLiteDatabase database) {
        return getAllPops(database, Filter.getAscOrderPair("pop_table_country"), Filter.getAscOrderPair("pop_table_city"));
    }

    /**
     * Only logs the count; for example, storing 3 joins logs "Stored Pop Joins: 3".
     */
    @Override
    public void postStore(@NonNull ISQLiteDatabase database, @NonNull PopJoin[] joins) {
        TimberBreeze.INSTANCE.d("Stored Pop Joins: %s", joins.length);
    }

    /**
     * Logs the updated pop's city; getPop() is dereferenced without a check, so the join must
     * carry a Pop.
     */
    @Override
    public void postUpdate(@NonNull ISQLiteDatabase database, @NonNull PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        TimberBreeze.INSTANCE.d("Updated Pop: %s", pop.getCity());
    }

    /**
     * Returns one row per pop (GROUP BY pop_table_name) with serverCount set to that pop's
     * distinct qualifying servers. The WHERE clause tests columns of the left-joined server
     * tables, so a pop without any qualifying server has NULLs there and fails the comparisons. It
     * is dropped rather than reported with a count of 0.
     */
    @NonNull
    public Observable<PopJoin> getAllPops(@NonNull final ISQLiteDatabase database, @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                // The capacity test is a correlated subquery that averages
                // server_protocol_table_capacity over all protocol rows of each server. A server
                // whose protocols report 80 and 130 averages 105 and is excluded. Whatever
                // sortQuery builds from the filter pairs is appended after GROUP BY.
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 GROUP BY pop_table_name" + FilterableBaseDao.sortQuery(filterPairs));
            }
        });
    }

    /**
     * Defaults to country-then-city order and forwards the protocol unchanged.
     */
    @NonNull
    public Observable<PopJoin> getAllPopsByVpnProtocol(@NonNull final ISQLiteDatabase database, @NonNull final String vpnProtocol) {
        return getAllPopsByVpnProtocol(database, vpnProtocol, Filter.getAscOrderPair("pop_table_country"), Filter.getAscOrderPair("pop_table_city"));
    }

    /**
     * Adds a join to protocol_table and requires protocol_table_name = ?, so only the protocol
     * rows that match vpnProtocol survive. The capacity average still covers every protocol of the
     * server. vpnProtocol is bound exactly as passed, with no case change.
     */
    @NonNull
    public Observable<PopJoin> getAllPopsByVpnProtocol(@NonNull final ISQLiteDatabase database, @NonNull final String vpnProtocol,
                                                       @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND protocol_table_name = ? GROUP BY pop_table_name" + FilterableBaseDao.sortQuery(filterPairs), vpnProtocol);
            }
        });
    }

    /**
     * The city list defaults to ascending city order.
     */
    @NonNull
    public Observable<PopJoin> getDistinctCities(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode) {
        return getDistinctCities(database, countryCode, Filter.getAscOrderPair("pop_table_city"));
    }

    /**
     * Groups by pop_table_city instead of by pop, so pops that share a city within the country
     * collapse into one row. For example, two pops in one city with 2 and 3 distinct qualifying
     * servers give serverCount 5. The pop_table and ping_table columns of that row come from one
     * row that SQLite picks from the group.
     */
    @NonNull
    public Observable<PopJoin> getDistinctCities(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode, @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? GROUP BY pop_table_city" + FilterableBaseDao.sortQuery(filterPairs), countryCode);
            }
        });
    }

    @NonNull
    public Observable<PopJoin> getDistinctCountries(@NonNull final ISQLiteDatabase database) {
        return getDistinctCountries(database, Filter.getAscOrderPair("pop_table_country"));
    }

    /**
     * Returns one row per pop_table_country_code, with serverCount counted over the distinct
     * qualifying servers of all that country's pops. The pop and ping columns describe only one of
     * those pops.
     */
    @NonNull
    public Observable<PopJoin> getDistinctCountries(@NonNull final ISQLiteDatabase database, @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 GROUP BY pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs));
            }
        });
    }

    /**
     * Needs no defer of its own because getPops already defers. The name must match exactly, the
     * result is grouped by city and country code, and no sort is appended.
     */
    @NonNull
    public Observable<PopJoin> getPopByName(@NonNull ISQLiteDatabase database, @NonNull String name) {
        return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_name = ? GROUP BY pop_table_city,pop_table_country_code", name);
    }

    /**
     * Defaults to ascending pop_table_country order.
     */
    @NonNull
    public Observable<PopJoin> getPopsByCountry(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode) {
        return getPopsByCountry(database, countryCode, Filter.getAscOrderPair("pop_table_country"));
    }

    /**
     * Returns one row per city inside the given country code. Grouping is by city and country
     * code, so pops with the same city name merge and their servers add up in serverCount.
     */
    @NonNull
    public Observable<PopJoin> getPopsByCountry(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode, @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs), countryCode);
            }
        });
    }

    /**
     * Defaults to ascending city order.
     */
    @NonNull
    public Observable<PopJoin> getPopsByCountryAndCity(@NonNull ISQLiteDatabase database, @NonNull String countryCode, @NonNull String city) {
        return getPopsByCountryAndCity(database, countryCode, city, Filter.getAscOrderPair("pop_table_city"));
    }

    /**
     * Country code and city are both exact matches and are bound in that order. Because the
     * grouping uses exactly those two columns, the result holds at most one row.
     */
    @NonNull
    public Observable<PopJoin> getPopsByCountryAndCity(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode,
                                                             @NonNull final String city, @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city = ? GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs), countryCode, city);
            }
        });
    }

    /**
     * Defaults to ascending city order; the full overload lowercases the protocol.
     */
    @NonNull
    public Observable<PopJoin> getPopsByCountryCodeAndCityByVpnProtocol(@NonNull ISQLiteDatabase database, @NonNull String countryCode,
                                                                        @NonNull String city, @NonNull String vpnProtocol) {
        return getPopsByCountryCodeAndCityByVpnProtocol(database, countryCode, city, vpnProtocol, Filter.getAscOrderPair("pop_table_city"));
    }

    @NonNull
    public Observable<PopJoin> getPopsByCountryCodeAndCityByVpnProtocol(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode,
                                                                        @NonNull final String city, @NonNull final String vpnProtocol,
                                                                        @NonNull final FilterPair... filterPairs) {
        // Lowercased when the method is called, not on subscription, in the root locale. The
        // bound values must stay in the order protocol, country code, city to match the
        // placeholders below.
        final String vpnProtocolLowerCase = vpnProtocol.toLowerCase(Locale.ROOT);
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                // Both the country code and the city are fixed and the grouping uses those two
                // columns, so at most one row comes back for the protocol.
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND protocol_table_name = ? AND pop_table_country_code = ? AND pop_table_city = ? GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs), vpnProtocolLowerCase, countryCode, city);
            }
        });
    }

    /**
     * Calls performQuery directly, so this query is not logged. vpnProtocol is bound as passed,
     * not lowercased, and rows are returned per city and country-code pair across all countries.
     */
    @NonNull
    public Observable<PopJoin> performFilteredPopQuery(@NonNull final ISQLiteDatabase database, @NonNull final String vpnProtocol,
                                                             @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                return performQuery(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND protocol_table_name = ? GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs), vpnProtocol);
            }
        });
    }

    @NonNull
    public Observable<PopJoin> searchFilteredPopQuery(@NonNull final ISQLiteDatabase database, @NonNull final String searchFilter,
                                                            @NonNull final String vpnProtocol, @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                // The protocol must match exactly, and the search text may appear anywhere in
                // either the city or the country name.
                String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND protocol_table_name = ? AND (pop_table_city LIKE ? OR pop_table_country LIKE ?) GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs);
                // Wraps the filter in % on both sides, so "an" becomes "%an%" and matches "Japan"
                // as well as "Milan". Under SQLite's default LIKE, ASCII letters match regardless
                // of case. An empty filter becomes "%%", which matches every non-NULL name and so
                // returns all pops for the protocol. Any % or _ in the filter also acts as a LIKE
                // wildcard.
                String searchTerm =
                        "%" + searchFilter + "%";
                // Skips getPops, so this query is not logged. Arguments follow the placeholders:
                // protocol, then the same pattern once for the city and once for the country.
                return performQuery(database, query, vpnProtocol, searchTerm, searchTerm);
            }
        });
    }

    /**
     * Defaults to ascending city order.
     */
    @NonNull
    public Observable<PopJoin> searchPopsByCity(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode, @NonNull final String cityFilter) {
        return searchPopsByCity(database, countryCode, cityFilter, Filter.getAscOrderPair("pop_table_city"));
    }

    @NonNull
    public Observable<PopJoin> searchPopsByCity(@NonNull final ISQLiteDatabase database,
                                                      @NonNull final String countryCode,
                                                      @NonNull final String cityFilter,
                                                @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                // The country code must match exactly, while the city filter may appear anywhere
                // in the city name.
                String finalQuery = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city LIKE ? GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs);
                // For example, countryCode "DE" with cityFilter "furt" binds "DE" and "%furt%",
                // which matches both "Frankfurt" and "Erfurt".
                String[] selectionArgs = new String[] {countryCode, "%" + cityFilter + "%"};

                // The query is logged here and again inside getPops, so each subscription writes
                // it to the log twice.
                TimberBreeze.INSTANCE.d(finalQuery);
                return getPops(database, finalQuery, selectionArgs);
            }
        });
    }

    /**
     * Defaults to ascending country order.
     */
    @NonNull
    public Observable<PopJoin> searchPopsByCountry(@NonNull final ISQLiteDatabase database, @NonNull final String countryFilter) {
        return searchPopsByCountry(database, countryFilter, Filter.getAscOrderPair("pop_table_country"));
    }

    @NonNull
    public Observable<PopJoin> searchPopsByCountry(@NonNull final ISQLiteDatabase database, @NonNull final String countryFilter,
                                                         @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                String finalQuery = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs);
                // Only a trailing % is added, which makes this a prefix search: "Ger" matches
                // "Germany", while "many" matches nothing.
                String[] selectionArgs = new String[] {countryFilter + "%"};

                TimberBreeze.INSTANCE.d(finalQuery);
                return getPops(database, finalQuery, selectionArgs);
            }
        });
    }

    /**
     * Works like the prefix search but puts % on both sides and appends no sortQuery suffix.
     * Without ORDER BY, the row order is whatever SQLite produces.
     */
    @NonNull
    public Observable<PopJoin> searchPopsByCountryContains(@NonNull final ISQLiteDatabase database, @NonNull final String countryFilter) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                String finalQuery = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code";
                // For example, "man" becomes "%man%" and matches both "Germany" and "Oman".
                String[] selectionArgs = new String[] {"%" + countryFilter + "%"};

                TimberBreeze.INSTANCE.d(finalQuery);
                return getPops(database, finalQuery, selectionArgs);
            }
        });
    }

    @NonNull
    public Observable<PopJoin> searchPopsByCountryContainsByVpnProtocol(@NonNull final ISQLiteDatabase database, @NonNull final String countryFilter,
                                                                              @NonNull final String vpnProtocol) {
        // Lowercased at call time, before the defer, in the root locale. Both values are
        // bound in placeholder order: protocol, then country pattern.
        final String vpnProtocolLowerCase = vpnProtocol.toLowerCase(Locale.ROOT);
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                // Combines the protocol join with the contains match on the country name and, like
                // the plain contains search, appends no sort.
                String finalQuery = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN protocol_table ON protocol_table_id = server_protocol_table_protocol_id WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND protocol_table_name = ? AND pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code";
                String[] selectionArgs = new String[] {vpnProtocolLowerCase, "%" + countryFilter + "%"};

                TimberBreeze.INSTANCE.d(finalQuery);
                return getPops(database, finalQuery, selectionArgs);
            }
        });
    }

    @NonNull
    public Observable<PopJoin> searchPopsByQuery(@NonNull final ISQLiteDatabase database, @NonNull final String placeFilter, @NonNull final FilterPair... filterPairs) {
        // Skips getPops, so this query is not logged. The pattern is built twice with the same
        // value, once for each placeholder.
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                // placeFilter is tested against the city and the country, so "ind" can match a
                // city or a country.
                return performQuery(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND (pop_table_city LIKE ? OR pop_table_country LIKE ?) GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs), "%" + placeFilter + "%", "%" + placeFilter + "%");
            }
        });
    }

    /**
     * Runs the same SQL as searchPopsByCity, but has no default-sort overload and logs the query
     * only once, through getPops.
     */
    @NonNull
    public Observable<PopJoin> searchPopsByCountryCodeFilterByCityQuery(@NonNull final ISQLiteDatabase database, @NonNull final String countryCode,
                                                                              @NonNull final String cityFilter, @NonNull final FilterPair... filterPairs) {
        return Observable.defer(new Func0<Observable<PopJoin>>() {
            @Override
            public Observable<PopJoin> call() {
                return getPops(database, "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city LIKE ? GROUP BY pop_table_city,pop_table_country_code" + FilterableBaseDao.sortQuery(filterPairs), countryCode, "%" + cityFilter + "%");
            }
        });
    }
    
    /**
     * Stores only the Pop half of each join. Server, ping and serverCount data in the joins is not
     * written here.
     */
    @Override
    public void storeItems(@NotNull ISQLiteDatabase database, @NotNull PopJoin... popJoins) {
        // The array has the same length and order as the input; an empty input yields an empty Pop
        // array.
        Pop[] pops = new Pop[popJoins.length];
        for(int i=0; i<popJoins.length; i++) {
            PopJoin popJoin = popJoins[i];
            pops[i] = popJoin.getPop();
        }
        
        // All pops go to PopDao in a single call instead of one call per join.
        popDao.storeItems(database, pops);
    }

    /**
     * Delegates to PopDao with the join's Pop and returns PopDao's result unchanged.
     */
    @Override
    public long updateItem(@NonNull ISQLiteDatabase database, @NonNull PopJoin popJoin) {
        return popDao.updateItem(database, popJoin.getPop());
    }
}
