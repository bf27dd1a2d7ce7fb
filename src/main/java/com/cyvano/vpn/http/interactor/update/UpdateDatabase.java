/*
 * Rebuilds the cached catalogue from API lists. updateAll and updateServers take one database from
 * GetDatabase and run all their writes through inTransaction on it. storeServerLists derives pops
 * and capacity rows from the servers before handing each list to its Store class. updateProtocols
 * instead writes through StoreProtocols.store, outside any transaction opened here.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.models.Pop;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Writes the API's lists into the cache: the protocols, the servers with their status, the pops
 * the servers name and each server's capacity per protocol. Each call is one transaction on one
 * database and emits the number of servers then stored.
 */
public class UpdateDatabase {

    private final GetDatabase getDatabase;
    private final StoreProtocols storeProtocols;
    private final StoreServers storeServers;
    private final StorePops storePops;
    private final StoreCapacity storeCapacity;
    private final PopCountryNameUpdateFunction popCountryNameUpdateFunction;

    @Inject
    public UpdateDatabase(GetDatabase getDatabase, StoreProtocols storeProtocols, StoreServers storeServers,
                          StorePops storePops, StoreCapacity storeCapacity,
                          PopCountryNameUpdateFunction popCountryNameUpdateFunction) {
        this.getDatabase = getDatabase;
        this.storeProtocols = storeProtocols;
        this.storeServers = storeServers;
        this.storePops = storePops;
        this.storeCapacity = storeCapacity;
        this.popCountryNameUpdateFunction = popCountryNameUpdateFunction;
    }

    public Observable<Integer> updateAll(List<JsonProtocol> protocols, List<JsonServer> servers) {
        return getDatabase.execute().map(database -> inTransaction(database, () -> {
            // toBlocking().single() subscribes now, so the write happens inside the transaction;
            // the observable from execute is lazy and would otherwise write nothing. The copy into
            // a List<Protocol> fits StoreProtocols' element type.
            storeProtocols.execute(database, new ArrayList<Protocol>(protocols)).toBlocking().single();
            storeServerLists(database, servers);
        }, servers.size()));
    }

    public Observable<Integer> updateServers(List<JsonServer> servers) {
        return getDatabase.execute().map(database -> inTransaction(database, () -> storeServerLists(database, servers), servers.size()));
    }

    /**
     * This is not wrapped in inTransaction: store fetches its own database and emits the stored
     * list, which is mapped here to its size.
     */
    public Observable<Integer> updateProtocols(List<JsonProtocol> protocols) {
        return storeProtocols.store(new ArrayList<Protocol>(protocols)).map(List::size);
    }

    /**
     * setTransactionSuccessful is reached only if writes returns normally. If writes throws,
     * endTransaction still runs in finally and the exception leaves map, so the observable errors
     * instead of emitting count.
     */
    private static int inTransaction(ISQLiteDatabase database, Runnable writes, int count) {
        database.beginTransaction();
        try {
            writes.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    /**
     * Each server adds its pop and one capacity row per protocol. For example, two servers in pop
     * ams with protocols 1 and 2 each give one Pop and four Capacity rows. Servers, pops and
     * capacities are then stored in that order.
     */
    private void storeServerLists(ISQLiteDatabase database, List<JsonServer> servers) {
        // Keyed by pop name, so servers sharing a pop yield one Pop. A later server's Pop replaces
        // the value, while the key keeps its first-seen position.
        Map<String, Pop> pops = new LinkedHashMap<>();
        List<Capacity> capacities = new ArrayList<>();
        for (JsonServer server : servers) {
            pops.put(server.getPop(), popCountryNameUpdateFunction.call(Pop.builder()
                    .name(server.getPop())
                    .city(server.getCity())
                    .country(server.getCountry())
                    .countryCode(server.getCountry())
                    .latitude(server.getLatitude())
                    .longitude(server.getLongitude())
                    .build()));
            // A server with a null protocol list adds no capacity rows instead of failing the
            // loop.
            List<JsonProtocol> protocols = server.getProtocols() == null ? Collections.emptyList() : server.getProtocols();
            for (JsonProtocol protocol : protocols) {
                capacities.add(Capacity.builder().server(server.getName()).protocol(protocol.getId())
                        .capacity(protocol.getCapacity()).build());
            }
        }
        storeServers.execute(database, new ArrayList<Server>(servers)).toBlocking().single();
        storePops.execute(database, new ArrayList<>(pops.values())).toBlocking().single();
        storeCapacity.execute(database, capacities).toBlocking().single();
    }
}
