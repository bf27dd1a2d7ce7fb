/*
 * Tests the SDK's SQLite catalogue cache through the DAOs and the Get and Store interactors. setUp
 * fills the cache with 6 pops, 7 servers, 9 capacity rows and 5 protocols, and each test reads
 * them back: joins with capacity and ping, pop availability and ordering, city search ranking,
 * protocol ports, favourites, locale-based country names, and a store that fails partway. Several
 * expectations follow from small numbers in the fixture: nyc-1 has capacity rows for protocols 1
 * and 16, fra-1 is in maintenance, and tyo-1 is over capacity. The helpers at the end build models
 * with fixed coordinates and an IP address derived from the server name.
 */
package com.cyvano.vpn.http.interactor.store;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;
import com.cyvano.vpn.db.sqlite.dao.PingDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.get.GetCapacity;
import com.cyvano.vpn.http.interactor.get.GetPings;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Favorite;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/**
 * The SDK's catalogue cache on Robolectric's SQLite, through the DAOs and the Get and Store
 * interactors as the SDK joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueCacheTest {

    /**
     * Shared by every interactor in setUp, so they all read and write the same database.
     */
    private GetDatabase getDatabase;
    private GetPops getPops;
    private GetServers getServers;
    private GetProtocols getProtocols;

    @Before
    public void setUp() {
        getDatabase = new GetDatabase(RuntimeEnvironment.getApplication());
        getPops = new GetPops(getDatabase, new PopJoinDao(new PopDao()));
        getServers = new GetServers(getDatabase, new ServerJoinDao(new ServerDao()), new ServerDao());
        getProtocols = new GetProtocols(getDatabase, new ProtocolDao());

        // Each pop's country is set to its code, so country names stay codes until
        // updateAllCountryNames or a country-name update function rewrites them.
        new StorePops(new PopDao(), getDatabase).store(asList(
                pop("us-nyc", "New York", "US"), pop("us-newark", "Newark", "US"),
                pop("gb-lon", "London", "GB"), pop("de-fra", "Frankfurt", "DE"),
                pop("jp-tyo", "Tokyo", "JP"), pop("gb-york", "York", "GB"))).toBlocking().single();
        // Only fra-1 is in maintenance, which removes de-fra, the Frankfurt pop, from the
        // available-pop lists.
        new StoreServers(new ServerDao(), getDatabase).store(asList(
                server("nyc-1", "us-nyc", false), server("nyc-2", "us-nyc", false),
                server("newark-1", "us-newark", false), server("lon-1", "gb-lon", false),
                server("fra-1", "de-fra", true), server("tyo-1", "jp-tyo", false),
                server("york-1", "gb-york", false)))
                .toBlocking().single();
        // Protocol 16 capacity exists only for nyc-1, lon-1 and tyo-1, which sets the expected
        // WireGuard results; nyc-1 averages (40+60)/2 = 50, and tyo-1 averages (80+130)/2 = 105.
        new StoreCapacity(getDatabase, new CapacityDao()).store(asList(
                capacity("nyc-1", 1, 40), capacity("nyc-1", 16, 60), capacity("nyc-2", 1, 90),
                capacity("newark-1", 1, 10), capacity("lon-1", 16, 30), capacity("fra-1", 1, 10),
                capacity("tyo-1", 1, 80), capacity("tyo-1", 16, 130), capacity("york-1", 1, 50))).toBlocking().single();
        // Ids 1 and 3 are both openvpn over udp, but only id 1 has a cipher, which the
        // valid-cipher port test depends on.
        new StoreProtocols(new ProtocolDao(), getDatabase).store(asList(
                protocol(1, "openvpn", "udp", 443, "AES-256-CBC", null),
                protocol(2, "openvpn", "tcp", 443, "AES-256-CBC", null),
                protocol(3, "openvpn", "udp", 1194, "", null),
                protocol(8, "ikev2", "udp", 500, "", "vpn.example.test"),
                protocol(16, "wireguard", "udp", 51820, "", null))).toBlocking().single();
    }

    @Test
    public void storedServersReadBackWithStatusCapacityAndPing() {
        new StorePing(getDatabase, new PingDao()).store(singletonList(
                Ping.builder().name("nyc-1").ping(42).build())).toBlocking().single();

        ServerJoin nyc = getServers.getServersWithName("nyc-1").toBlocking().single();
        // The helper derives the IP from the name length: "nyc-1" has 5 characters, giving
        // 198.51.100.5.
        assertEquals("198.51.100.5", nyc.getServer().getIpAddress());
        assertEquals(50, nyc.getCapacityAverage());
        assertEquals(42, nyc.getPing().getPing());
        // No ping stored: a ping of 0 under the server's own name
        ServerJoin lon = getServers.getServersWithName("lon-1").toBlocking().single();
        assertEquals("lon-1", lon.getPing().getName());
        assertEquals(0, lon.getPing().getPing());

        // All 7 stored servers are counted, including fra-1, which is in maintenance.
        assertEquals(7, (int) getServers.countServers().toBlocking().single());
        assertEquals(asList("nyc-1", "nyc-2"), names(getServers.getPopServers("us-nyc")));
        // The protocol name is matched regardless of case ("WireGuard" and "wireguard"); the three
        // queries are merged and sorted by name, so the list is independent of query order.
        assertEquals(asList("lon-1", "nyc-1", "tyo-1"),
                names(getServers.getServersWithCountryCodeAndCityByVpnProtocol("US", "New York", "WireGuard")
                        .concatWith(getServers.getServersWithCountryCodeAndCityByVpnProtocol("GB", "London", "wireguard"))
                        .concatWith(getServers.getServersWithCountryCodeAndCityByVpnProtocol("JP", "Tokyo", "wireguard"))
                        .toSortedList((a, b) -> a.getServer().getName().compareTo(b.getServer().getName()))
                        .flatMap(Observable::from)));
    }

    @Test
    public void storingServersReplacesTheWholeList() {
        new StoreServers(new ServerDao(), getDatabase).store(singletonList(server("lon-2", "gb-lon", false)))
                .toBlocking().single();

        // A second store with one server leaves only that server, so the setUp servers are gone.
        assertEquals(asList("lon-2"), names(getServers.getAll()));
        assertEquals(0, getServers.getServersWithName("nyc-1").toList().toBlocking().single().size());
    }

    @Test
    public void onlyPopsWithAnAvailableServerAreListed() {
        // Frankfurt's only server is in maintenance, Tokyo's averages capacity 105
        List<String> pops = getPops.getAllPops().map(p -> p.getPop().getName()).toList().toBlocking().single();
        // Pops are ordered by country code, then by city; "New York" sorts before "Newark" because
        // a space sorts before "a".
        assertEquals(asList("gb-lon", "gb-york", "us-nyc", "us-newark"), pops);

        PopJoin nyc = getPops.getPopByServerPop("us-nyc").toBlocking().single();
        assertEquals(2, nyc.getServerCount());
        // A pop without a stored ping gets one under its own name.
        assertEquals("us-nyc", nyc.getPing().getName());

        assertEquals(asList("GB", "US"), getPops.getDistinctCountries()
                .map(p -> p.getPop().getCountryCode()).toList().toBlocking().single());
        assertEquals(asList("New York", "Newark"), getPops.getDistinctCities("US")
                .map(p -> p.getPop().getCity()).toList().toBlocking().single());
        // The country code is passed in lower case here and still matches.
        assertEquals(1, (int) getPops.countPopsForCountry("us").toBlocking().single());
        assertEquals(0, (int) getPops.countPopsForCountry("DE").toBlocking().single());
        // jp-tyo has WireGuard capacity through tyo-1 but, being over capacity, is left out just
        // as in getAllPops, leaving gb-lon and us-nyc.
        assertEquals(asList("gb-lon", "us-nyc"), getPops.getAllPopsByVpnProtocol("WIREGUARD")
                .map(p -> p.getPop().getName()).toList().toBlocking().single());
    }

    @Test
    public void searchRanksExactThenPrefixThenContains() {
        // Both cities start with "new": alphabetical order decides
        assertEquals(asList("New York", "Newark"), cities(getPops.getPopsFirstByCityQuery("NEW").toBlocking().single()));
        // "york" is exact for York and only contained in New York
        assertEquals(asList("York", "New York"), cities(getPops.getPopsFirstByCityQuery("york").toBlocking().single()));
        // The query is limited to US pops; only Newark contains "ark".
        assertEquals(asList("Newark"), cities(getPops.getPopsByCityQuery("US", "ark").toBlocking().single()));
    }

    @Test
    public void protocolsGiveTheirPortsAndTheServersConfiguration() {
        // Ports of openvpn over udp: 443 from id 1 and 1194 from id 3.
        assertEquals(asList(443, 1194), getProtocols.getAvailablePorts("openvpn", "udp", false).toBlocking().single());
        // An empty cipher is left out of the valid-cipher ports
        assertEquals(singletonList(443), getProtocols.getAvailablePortsValidCipher("openvpn", "udp", false).toBlocking().single());

        Server nyc = getServers.getServersWithName("nyc-1").toBlocking().single().getServer();
        // Port 443, udp and openvpn match only id 1.
        Protocol openVpn = getProtocols.getSpecifiedProtocol(nyc, false, 443, "udp", "openvpn").toBlocking().single();
        assertEquals(1, openVpn.getId());
        assertEquals("AES-256-CBC", openVpn.getCipher());
        // Id 1 was stored with a null hostname, which reads back as null.
        assertNull(openVpn.getHostname());
        Protocol wireGuard = getProtocols.getSpecifiedProtocol(nyc, "wireguard").toBlocking().single();
        assertEquals(51820, wireGuard.getPort());
        // nyc-2 has no WireGuard capacity, so it offers no WireGuard configuration
        Server nyc2 = getServers.getServersWithName("nyc-2").toBlocking().single().getServer();
        assertTrue(getProtocols.getSpecifiedProtocol(nyc2, "wireguard").isEmpty().toBlocking().single());
    }

    @Test
    public void capacitiesAndPingsReadBackByKey() {
        GetCapacity getCapacity = new GetCapacity(getDatabase, new CapacityDao());
        assertEquals(60, getCapacity.getCapacity(16, "nyc-1").toBlocking().single().getCapacity());
        // nyc-2 has a capacity row only for protocol 1, so the lookup for protocol 16 is empty.
        assertTrue(getCapacity.getCapacity(16, "nyc-2").isEmpty().toBlocking().single());

        GetPings getPings = new GetPings(getDatabase, new PingDao());
        // Without a stored ping, the lookup yields a ping of 0.
        assertEquals(0, getPings.getPingByName("tyo-1").toBlocking().single().getPing());
        StorePing storePing = new StorePing(getDatabase, new PingDao());
        storePing.store(singletonList(Ping.builder().name("tyo-1").ping(200).build())).toBlocking().single();
        // A second store for the same name replaces the first value instead of adding a row.
        storePing.store(singletonList(Ping.builder().name("tyo-1").ping(180).build())).toBlocking().single();
        assertEquals(180, getPings.getPingByName("tyo-1").toBlocking().single().getPing());
    }

    @Test
    public void favouritesAreStoredAndDeletedPerProtocol() {
        FavoriteDao favoriteDao = new FavoriteDao();
        new StoreFavorite(getDatabase, favoriteDao).execute(asList(
                Favorite.builder().name("nyc-1").favoriteName("home").protocol(1).build(),
                Favorite.builder().name("nyc-1").favoriteName("home").protocol(16).build()))
                .toBlocking().single();
        ISQLiteDatabase database = getDatabase.execute().toBlocking().single();

        // The favourite name "x" differs from the stored "home", yet the protocol-1 row is
        // removed, so deletion matches on server name and protocol.
        favoriteDao.deleteFavorite(database, Favorite.builder().name("nyc-1").favoriteName("x").protocol(1).build());

        List<Favorite> left = favoriteDao.getAll(database).toList().toBlocking().single();
        assertEquals(1, left.size());
        assertEquals(16, left.get(0).getProtocol());
        assertEquals("home", left.get(0).getFavoriteName());
    }

    @Test
    public void countryNamesFollowTheLocale() {
        ISQLiteDatabase database = getDatabase.execute().toBlocking().single();
        // Rewrites each pop's country from its code into the French name.
        new PopDao().updateAllCountryNames(database, Locale.FRENCH);

        assertEquals("Royaume-Uni", getPops.getPopByServerPop("gb-lon").toBlocking().single().getPop().getCountry());
    }

    @Test
    public void aFailedStoreKeepsThePreviousRows() {
        ISQLiteDatabase database = getDatabase.execute().toBlocking().single();
        // A capacity with a null server name, used to make the batch fail on its second item.
        Capacity bad = new Capacity() {
            @Override public String getServer() { return null; }
            @Override public int getProtocol() { return 1; }
            @Override public int getCapacity() { return 1; }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(android.os.Parcel dest, int flags) { }
        };

        try {
            // The valid row, which would set nyc-1's protocol-1 capacity to 99, comes before the
            // failing one.
            new CapacityDao().storeItems(database, capacity("nyc-1", 1, 99), bad);
        } catch (IllegalArgumentException expected) {
            // bindString rejects the null server name
        }

        // The stored 40 survives, so the valid row of the failed batch was not kept.
        assertEquals(40, new GetCapacity(getDatabase, new CapacityDao()).getCapacity(1, "nyc-1")
                .toBlocking().single().getCapacity());
    }

    /**
     * Keeps the order of the search result so the ranking can be compared.
     */
    private static List<String> cities(List<PopJoin> pops) {
        List<String> cities = new ArrayList<>();
        for (PopJoin pop : pops) {
            cities.add(pop.getPop().getCity());
        }
        return cities;
    }

    /**
     * Collects server names in emission order.
     */
    private static List<String> names(Observable<ServerJoin> servers) {
        return servers.map(s -> s.getServer().getName()).toList().toBlocking().single();
    }

    private static Pop pop(String name, String city, String countryCode) {
        // Every pop gets the same coordinates; no test here relies on location.
        return Pop.builder().name(name).city(city).country(countryCode).countryCode(countryCode)
                .latitude(10.5).longitude(-20.25).build();
    }

    private static Server server(String name, String pop, boolean maintenance) {
        // The last octet is the length of the name, so names of different length get different
        // addresses.
        return Server.builder().name(name).pop(pop).ipAddress("198.51.100." + name.length())
                .maintenance(maintenance).scheduledMaintenance(0).exists(true).build();
    }

    private static Capacity capacity(String server, int protocol, int capacity) {
        return Capacity.builder().server(server).protocol(protocol).capacity(capacity).build();
    }

    private static Protocol protocol(int id, String name, String transport, int port, String cipher, String hostname) {
        // The hostname also serves as remoteId, so ikev2 (id 8) gets both and the others get null.
        return Protocol.builder().id(id).name(name).cipher(cipher).port(port).protocol(transport)
                .scrambleEnabled(false).scrambleWord("").hostname(hostname).remoteId(hostname).build();
    }
}
