/*
 * Chooses one server to connect to by walking pops in order and load-balancing the servers behind
 * them. Pops are mapped through PopToDistanceFunction, sorted nearest first, and taken in groups
 * of NEAREST_POP_COUNT. Each group's servers are fetched by the pop's country code and city,
 * optionally narrowed by VPN protocol, and run through getLoadBalance; the first group that yields
 * a server wins. The country-restricted path limits pops to a city or country, retries across the
 * whole country if that yields nothing, and then fails with NoServersAvailableException. The only
 * state is the three collaborators set once in the constructor.
 */
package com.cyvano.vpn.loadbalance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.function.ServerCapacityFilter;
import com.cyvano.vpn.http.interactor.function.ServerCapacitySort;
import com.cyvano.vpn.http.interactor.function.ServerMaintenanceFilter;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Pop;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoadBalance {
    private final GetServers getServers;
    private final GetPops getPops;
    private final PopToDistanceFunction popToDistanceFunction;

    private final static float DEFAULT_LOAD_BALANCE_PERCENT = 0.15f;
    /**
     * Upper capacity bound handed to ServerCapacityFilter; which servers pass is decided inside
     * that filter.
     */
    private static final int MAX_SERVER_CAPACITY = 85;
    /**
     * Group size for trying pops: with 7 sorted pops the groups are pops 1-3, 4-6 and 7, and a
     * later group is only queried when every earlier group produced no server.
     */
    private static final int NEAREST_POP_COUNT = 3;

    @Inject
    public LoadBalance(final GetServers getServers,
                       final GetPops getPops,
                       final PopToDistanceFunction popToDistanceFunction) {
        this.getServers = getServers;
        this.getPops = getPops;
        this.popToDistanceFunction = popToDistanceFunction;
    }

    /**
     * Keeps servers that pass the maintenance filter and the capacity filter, sorts them with
     * ServerCapacitySort and collects them into one list. An empty list is dropped so the result
     * completes with no item instead of reaching LoadBalanceFunction; that empty completion is
     * what lets callers move on to the next pop group.
     */
    private Observable<ServerJoin> getLoadBalance(@NonNull List<ServerJoin> servers) {
        return Observable.from(servers)
                .filter(new ServerMaintenanceFilter())
                .filter(new ServerCapacityFilter(MAX_SERVER_CAPACITY))
                .sorted(new ServerCapacitySort())
                .toList()
                .filter(serverModels -> !serverModels.isEmpty())
                .map(new LoadBalanceFunction(DEFAULT_LOAD_BALANCE_PERCENT));
    }

    /**
     * @return PopJoins - sorted from nearest to further away
     */
    private Observable<PopJoin> getNearPops() {
        // Null pops are removed before the distance mapping so the function never sees them.
        // sorted() buffers every pop, so nothing is emitted until getAllPops completes; the final
        // concatMap only unwraps each distance back to its PopJoin.
        return getPops.getAllPops()
                .filter(popJoin -> popJoin != null)
                .map(popToDistanceFunction)
                .sorted((distance, distance1) -> Double.compare(distance.getDistance(), distance1.getDistance()))
                .concatMap(distance -> Observable.just(distance.getPopJoin()));
    }

    private Observable<PopJoin> getNearPopsWithCountryAndCity(@NonNull String countryCode, @Nullable String city) {
        // Uses pops matching the country and city, or the whole country when city is null or
        // empty. If that yields no non-null pop, it falls back to every pop of the country; either
        // way the pops come out nearest first.
        return getPopsByCountryCodeAndCity(countryCode, city)
                .filter(popJoin -> popJoin != null)
                .switchIfEmpty(getPops.getPopsByCountry(countryCode))
                .map(popToDistanceFunction)
                .sorted((distance, distance1) -> Double.compare(distance.getDistance(), distance1.getDistance()))
                .concatMap(distance -> Observable.just(distance.getPopJoin()));
    }

    private Observable<ServerJoin> getServersFromPop(@NonNull PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        return getServers.getServersWithCountryCodeAndCity(pop.getCountryCode(), pop.getCity());
    }

    private Observable<ServerJoin> getServersFromPopByVpnProtocol(@NonNull PopJoin popJoin, @NonNull String vpnProtocol) {
        Pop pop = popJoin.getPop();
        return getServers.getServersWithCountryCodeAndCityByVpnProtocol(pop.getCountryCode(), pop.getCity(), vpnProtocol);
    }

    /**
     * Gets the load balanced server per some criteria. This is the default path and nearest pops
     * function is used, ie no restrictions on pops.
     *
     * @return ServerJoin filtered per maintenance and capacity
     */
    public Observable<ServerJoin> getDefaultLoadBalance() {
        // concatMap subscribes to one pop group at a time and take(1) stops after the first
        // server, so servers for farther groups are never fetched once a match is found. If no
        // group yields a server, the result completes empty rather than with an error.
        return getNearPops()
                .window(NEAREST_POP_COUNT)
                .concatMap(popJoins -> popJoins
                        .flatMap(popJoin -> getServersFromPop(popJoin))
                        .toList()
                        .flatMap(this::getLoadBalance))
                .take(1);
    }

    /**
     * Same group-by-group search as getDefaultLoadBalance, but each pop's servers are limited to
     * the given VPN protocol.
     */
    public Observable<ServerJoin> getDefaultLoadBalanceByVpnProtocol(@NonNull String vpnProtocol) {
        return getNearPops()
                .window(NEAREST_POP_COUNT)
                .concatMap(popJoins -> popJoins
                        .flatMap(popJoin -> getServersFromPopByVpnProtocol(popJoin, vpnProtocol))
                        .toList()
                        .flatMap(this::getLoadBalance))
                .take(1);
    }

    /**
     * Gets the default load balance observable and returns the first item. ie has the same constraints
     * as @{@link #getDefaultLoadBalance()}
     *
     * @param countryCode code of the country.
     * @return ServerJoin filtered per maintenance and capacity
     */
    public Observable<ServerJoin> getLoadBalanceRestrictedByCountry(@NonNull String countryCode,
                                                                    @Nullable String city,
                                                                    @Nullable String vpnProtocol) {
        // The first attempt uses distance-sorted pops near the city. If it produces nothing, the
        // fallback asks for every pop in the country, in the order getPopsByCountry returns them
        // and without distance sorting. Only when that also yields nothing does the result fail
        // with NoServersAvailableException.
        return getNearPopsWithCountryAndCity(countryCode, city)
                .window(NEAREST_POP_COUNT)
                .concatMap(popJoins -> popJoins
                        .flatMap((popJoin) -> {
                            // A null protocol means servers of any protocol are accepted.
                            if (vpnProtocol != null) {
                                return getServersFromPopByVpnProtocol(popJoin, vpnProtocol);
                            } else {
                                return getServersFromPop(popJoin);
                            }
                        })
                        .toList()
                        .flatMap(this::getLoadBalance))
                .take(1)
                .switchIfEmpty(
                        getPopsByCountryCodeAndCity(countryCode, null)
                                .window(NEAREST_POP_COUNT)
                                .concatMap(popJoins -> popJoins
                                        .flatMap((popJoin) -> {
                                            if (vpnProtocol != null) {
                                                return getServersFromPopByVpnProtocol(popJoin, vpnProtocol);
                                            } else {
                                                return getServersFromPop(popJoin);
                                            }
                                        })
                                        .toList()
                                        .flatMap(this::getLoadBalance))
                                .take(1)
                                .switchIfEmpty(Observable.error(new NoServersAvailableException()))
                );
    }

    /**
     * Gets the load balanced server for the pop.
     *
     * @param pop defines the server constraint
     * @return ServerJoin
     */
    public Observable<ServerJoin> getLoadBalanceWithPop(@NonNull Pop pop) {
        // Passes a null protocol, so any VPN protocol is allowed, and the pop's city is tried
        // before the rest of its country.
        return getLoadBalanceRestrictedByCountry(pop.getCountryCode(), pop.getCity(), null);
    }

    public Observable<ServerJoin> getLoadBalanceWithPopByVpnProtocol(@NonNull Pop pop, @NonNull String vpnProtocol) {
        return getLoadBalanceRestrictedByCountry(pop.getCountryCode(), pop.getCity(), vpnProtocol);
    }

    public Observable<PopJoin> getPopsByCountryCodeAndCity(@NonNull final String countryCode,
                                                           @Nullable final String city) {
        // An empty city is treated like null, so "" widens the lookup to the whole country.
        if (city != null && city.length() != 0) {
            return getPops.getPopsByCountryAndCity(countryCode, city);
        }
        return getPops.getPopsByCountry(countryCode);
    }
}
