/*
 * Read-side interactor that turns each database emitted by getDatabase.execute() into a stream of
 * joined server rows or a server count. Every public method follows the same path: obtain the
 * database observable, then flatMap into one ServerJoinDao or ServerDao query, so no query runs
 * until the returned Observable is subscribed. Each lookup comes in a plain form and a FilterPair
 * varargs form, and each form calls its own dao method. The three collaborators are injected once
 * and never reassigned, so an instance can be shared across calls.
 */
package com.cyvano.vpn.http.interactor.get;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

public class GetServers {

    private final GetDatabase getDatabase;
    private final ServerJoinDao serverJoinDao;
    /**
     * Read only by countServers; every row query goes through serverJoinDao instead.
     */
    private final ServerDao serverDao;

    @Inject
    public GetServers(GetDatabase getDatabase, ServerJoinDao serverJoinDao, ServerDao serverDao) {
        this.getDatabase = getDatabase;
        this.serverJoinDao = serverJoinDao;
        this.serverDao = serverDao;
    }

    /**
     * The count is computed inside the flatMap, once for each database emitted, and
     * Observable.just only wraps the already computed number, so no counting happens before
     * subscription.
     */
    public Observable<Integer> countServers() {
        return getDatabase.execute().flatMap(database -> Observable.just(serverDao.countServers(database)));
    }

    public Observable<ServerJoin> getAll() {
        return getDatabase.execute().flatMap(serverJoinDao::getAll);
    }

    /**
     * The filter array is passed to the dao unchanged; the filterless overload calls a separate
     * dao method rather than passing an empty array.
     */
    public Observable<ServerJoin> getAll(FilterPair... filterPairs) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.getAll(database, filterPairs));
    }

    public Observable<ServerJoin> getPopServers(String serverGroup) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.getPopServers(database, serverGroup));
    }

    public Observable<ServerJoin> getPopServers(String serverGroup, FilterPair... filterPairs) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.getPopServers(database, serverGroup, filterPairs));
    }

    public Observable<ServerJoin> getServersWithCountryCode(String countryCode) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.getServersWithCountryCode(database, countryCode));
    }

    public Observable<ServerJoin> getServersWithCountryCode(String countryCode, FilterPair... filterPairs) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.getServersWithCountryCode(database, countryCode, filterPairs));
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(String countryCode, String city) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.getServersWithCountryCodeAndCity(database, countryCode, city));
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(String countryCode, String city, FilterPair... filterPairs) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.getServersWithCountryCodeAndCity(database, countryCode, city, filterPairs));
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCityByVpnProtocol(String countryCode, String city, String vpnProtocol) {
        // Lowercased once, when the method is called, using Locale.ROOT so the device language
        // cannot change the mapping, e.g. "OpenVPN" becomes "openvpn"; a null vpnProtocol throws
        // here, before any subscription.
        String lowercaseVPNProtocol = vpnProtocol.toLowerCase(Locale.ROOT);

        return getDatabase.execute().flatMap(database -> serverJoinDao.getServersWithCountryCodeAndCityByVpnProtocol(database, countryCode, city, lowercaseVPNProtocol));
    }

    /**
     * limit(1) passes on only the first row the dao emits and then unsubscribes upstream, so when
     * several servers share a name subscribers see exactly one of them.
     */
    public Observable<ServerJoin> getServersWithName(@NonNull String serverName) {
        return getDatabase.execute()
                .flatMap(database -> serverJoinDao.getServersWithName(database, serverName))
                .limit(1);
    }

    /**
     * Unlike the protocol lookup, none of these inputs is case-normalised here; they reach the dao
     * as given.
     */
    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(String countryCode, String city, String searchQuery) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.searchServersWithCountryCodeAndCity(database, countryCode, city, searchQuery));
    }

    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(String countryCode, String city, String searchQuery, FilterPair... filterPairs) {
        return getDatabase.execute().flatMap(database -> serverJoinDao.searchServersWithCountryCodeAndCity(database, countryCode, city, searchQuery, filterPairs));
    }
}
