/*
 * Exercises server selection over a Robolectric SQLite cache: setUp wires GetServers, GetPops and
 * a distance function that reads coordinates from GeoInfoStore into LoadBalance, then seeds the
 * cache from bundled files and expects ten servers. Each test reads its choice back through pick,
 * which blocks for exactly one emitted server and takes its name. near moves the reference point
 * by writing coordinates into the shared preferences the distance function reads. Availability
 * changes either by raising capacity rows directly or by rewriting servers with the maintenance
 * flag through UpdateServers, and each change is written before the next LoadBalance call.
 */
package com.cyvano.vpn.loadbalance;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.api.interactors.FetchDiskResources;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.sdk.store.GeoInfoStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cache seeded from the bundled lists, and the server LoadBalance picks from it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadBalanceTest {

    /**
     * One GetDatabase is passed to every component built in setUp, so the seed, the readers and
     * the maintenance writes all act on the same database.
     */
    private GetDatabase getDatabase;
    private GetServers getServers;
    private GetPops getPops;
    private GeoInfoStore geoInfo;
    private LoadBalance loadBalance;
    private SeedDatabaseFunction seed;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        getDatabase = new GetDatabase(context);
        getServers = new GetServers(getDatabase, new ServerJoinDao(new ServerDao()), new ServerDao());
        getPops = new GetPops(getDatabase, new PopJoinDao(new PopDao()));
        // PopToDistanceFunction reads this same preferences object, so near() changes the
        // reference point for later picks without rebuilding LoadBalance.
        geoInfo = new GeoInfoStore(context.getSharedPreferences("vpn_sdk", Context.MODE_PRIVATE));
        loadBalance = new LoadBalance(getServers, getPops, new PopToDistanceFunction(geoInfo));
        // The English locale given to the country-name updater is why the next test expects
        // English names such as United Kingdom.
        UpdateDatabase updateDatabase = new UpdateDatabase(getDatabase, new StoreProtocols(new ProtocolDao(), getDatabase),
                new StoreServers(new ServerDao(), getDatabase), new StorePops(new PopDao(), getDatabase),
                new StoreCapacity(getDatabase, new CapacityDao()), new PopCountryNameUpdateFunction(Locale.ENGLISH));
        seed = new SeedDatabaseFunction(context, new UpdateAllFunction(updateDatabase), new FetchDiskResources());
        // countServers feeds the current count into the seed function; on a fresh database it
        // imports the bundled lists and emits 10, and the next test shows the same call emits 10
        // again when servers already exist.
        assertEquals(10, (int) getServers.countServers().flatMap(seed).toBlocking().single());
    }

    @Test
    public void aFreshCacheIsSeededFromTheBundledLists() {
        // Countries come back one per distinct value in name order, and the city query filters by
        // two-letter country code.
        assertEquals(asList("Germany", "Japan", "United Kingdom", "United States"),
                getPops.getDistinctCountries().map(p -> p.getPop().getCountry()).toList().toBlocking().single());
        assertEquals(asList("Los Angeles", "New York"),
                getPops.getDistinctCities("US").map(p -> p.getPop().getCity()).toList().toBlocking().single());
        ServerJoin tokyo = getServers.getServersWithName("jpn-tyo-02").toBlocking().single();
        assertEquals("198.51.100.10", tokyo.getServer().getIpAddress());
        // The seeded capacity rows reach the join, giving this server an average of 40.
        assertEquals(40, tokyo.getCapacityAverage());

        // A cache that holds servers is left as it is
        assertEquals(10, (int) getServers.countServers().flatMap(seed).toBlocking().single());
    }

    @Test
    public void fastestIsTheLeastLoadedOfTheNearestPops() {
        near(35.68, 139.65);   // Tokyo
        // From Tokyo, jpn-tyo-01 is preferred over jpn-tyo-02.
        assertEquals("jpn-tyo-01", pick(loadBalance.getDefaultLoadBalance()));
        near(50.11, 8.68);     // Frankfurt: its nearest pops are Frankfurt, London and New York
        // Frankfurt is nearest, yet a New York server wins, so load among the nearest pops decides
        // the pick, not distance alone.
        assertEquals("usa-nyc-01", pick(loadBalance.getDefaultLoadBalance()));
        assertEquals("usa-nyc-01", pick(loadBalance.getDefaultLoadBalanceByVpnProtocol("WireGuard")));
    }

    @Test
    public void aCountryOrCityKeepsItsChoiceInside() {
        // With null city and protocol the whole country is considered, and New York wins over Los
        // Angeles.
        assertEquals("usa-nyc-01", pick(loadBalance.getLoadBalanceRestrictedByCountry("US", null, null)));
        // A city narrows the choice to that city's pop, and adding a lower-case protocol name
        // keeps the same server.
        assertEquals("usa-lax-01", pick(loadBalance.getLoadBalanceRestrictedByCountry("US", "Los Angeles", null)));
        assertEquals("usa-lax-01", pick(loadBalance.getLoadBalanceRestrictedByCountry("US", "Los Angeles", "ikev2")));
    }

    @Test
    public void busyAndMaintainedServersAreSkipped() {
        // Writes capacity 90 for usa-lax-01 under each of the six protocol values the loop lists,
        // so that server reads as busy.
        for (int protocol : new int[]{1, 2, 3, 4, 8, 16}) {
            new CapacityDao().update(getDatabase.execute().toBlocking().single(),
                    Capacity.builder().server("usa-lax-01").protocol(protocol).capacity(90).build());
        }
        assertEquals("usa-lax-02", pick(loadBalance.getLoadBalanceRestrictedByCountry("US", "Los Angeles", null)));

        // With Los Angeles' other server in maintenance, the rest of the country serves
        maintain("usa-lax-02");
        // Both Los Angeles servers are now out, one busy and one in maintenance, so the city
        // restriction widens to the country and New York is picked instead of an error being
        // returned.
        assertEquals("usa-nyc-01", pick(loadBalance.getLoadBalanceRestrictedByCountry("US", "Los Angeles", null)));
    }

    @Test
    public void withNoServerLeftACountryErrsAndFastestIsEmpty() {
        maintain("usa-nyc-01", "usa-nyc-02", "usa-lax-01", "usa-lax-02");
        // materialize turns the error into a notification, so the first one can be read without
        // the blocking call throwing.
        Throwable error = loadBalance.getLoadBalanceRestrictedByCountry("US", null, null).materialize()
                .toBlocking().first().getThrowable();
        assertTrue(error instanceof NoServersAvailableException);

        maintain("gbr-lon-01", "gbr-lon-02", "deu-fra-01", "deu-fra-02", "jpn-tyo-01", "jpn-tyo-02");
        // With all ten seeded servers in maintenance, the default pick completes with no value
        // rather than an error.
        assertTrue(loadBalance.getDefaultLoadBalance().isEmpty().toBlocking().single());
    }

    private void near(double latitude, double longitude) {
        geoInfo.setGeoLatitude(latitude);
        geoInfo.setGeoLongitude(longitude);
    }

    /**
     * Rebuilds each named server with maintenance set, carrying its capacity average and ping into
     * the new join so only the flag changes, then writes them all in one UpdateServers call and
     * blocks until it emits.
     */
    private void maintain(String... names) {
        List<ServerJoin> changed = new ArrayList<>();
        for (String name : names) {
            ServerJoin server = getServers.getServersWithName(name).toBlocking().single();
            changed.add(ServerJoin.builder().server(server.getServer().toBuilder().maintenance(true).build())
                    .capacityAverage(server.getCapacityAverage()).ping(server.getPing()).build());
        }
        new UpdateServers(getDatabase, new ServerJoinDao(new ServerDao())).execute(changed).toBlocking().single();
    }

    /**
     * single fails the test if the observable emits no server or more than one.
     */
    private static String pick(rx.Observable<ServerJoin> server) {
        return server.toBlocking().single().getServer().getName();
    }
}
