/*
 * Tests the SDK's account flow end to end against a local HTTP server that serves canned data from
 * stubs/data: login, token refresh, logout, catalogue fetches, the SQLite catalogue update, IP
 * geolocation, the offline case and log tagging. setUp builds one shared chain of OkHttp executor,
 * network check, API configuration and Authenticator, and every store writes to the same "vpn_sdk"
 * preferences. Tests that call authenticated endpoints log in first, because authRequest draws its
 * credentials from authInfo. Results are taken synchronously with toBlocking, and materialize
 * turns an error into a notification so first() can return the throwable instead of throwing it.
 */
package com.cyvano.vpn.http.api.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.CallFailedException;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.NetworkUnavailableException;
import com.cyvano.http.api.RequestExecutorFunction;
import com.cyvano.http.api.ResponseFunction;
import com.cyvano.http.connectivity.NetworkStateProvider;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;
import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.error.LoginErrorThrowable;
import com.cyvano.vpn.http.api.error.LogoutErrorFunction;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.interactors.FetchDiskResources;
import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllIfEmptyFunction;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.sdk.store.AccountInfoStore;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;
import com.cyvano.vpn.sdk.store.GeoInfoStore;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import localapi.LocalApiServer;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/**
 * The SDK's VPN account and its API calls against the local replacement API server.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnAccountTest {

    /**
     * Started before each test and stopped after it, so no test depends on another test's server
     * state.
     */
    private LocalApiServer server;
    private Application context;
    private SharedPreferences preferences;
    /**
     * Token and VPN credential store; the login test reads the raw preference back to check that
     * the password is not kept in plain text.
     */
    private AuthInfoEncryptionStore authInfo;
    private AccountInfoStore accountInfo;
    /**
     * One executor serves every request in the class, so the network check in
     * withoutNetworkNoRequestIsSent covers login and the catalogue calls alike.
     */
    private RequestExecutorFunction executor;
    private GetConfiguration<VpnApiConfiguration> configuration;
    private Authenticator authenticator;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed here, and the actual port is read back later through getPort and
        // getApiHost, so URLs are never hard-coded.
        server = new LocalApiServer(0, Paths.get("stubs/data"));
        server.start();
        context = RuntimeEnvironment.getApplication();
        // All stores share this one preferences file, which lets a test inspect the raw key that a
        // store wrote.
        preferences = context.getSharedPreferences("vpn_sdk", Context.MODE_PRIVATE);
        authInfo = new AuthInfoEncryptionStore(context, preferences);
        accountInfo = new AccountInfoStore(preferences);
        executor = new RequestExecutorFunction(new OkHttpClient(), new NetworkStateProvider(context));
        // The endpoint paths given here are the ones the stub server answers; changing one without
        // the stub data makes that call fail.
        configuration = new GetConfiguration<>(new VpnApiConfiguration(server.getApiHost(), "test-key", "Android-test",
                "v1/login", "v1/logout", "v1/token/refresh", "v1/servers", "v1/protocols"));
        // One ApiRequest is shared by the login and logout functions; each pairs it with its own
        // error function to turn failures into its own throwable type.
        ApiRequest<ResponseError> apiRequest = new ApiRequest<>(executor, new ResponseFunction());
        // Authenticator is wired from request building, the login call, the account update that
        // writes authInfo and accountInfo, and logout.
        authenticator = new Authenticator(
                new LoginRequestManager(configuration, new DeviceInfoStore(preferences)),
                new LoginUpdateFunction(apiRequest, new LoginErrorFunction()),
                new AccountUpdateFunction(authInfo, accountInfo),
                new LogoutUpdateFunction(apiRequest, new LogoutErrorFunction()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginStoresTokensCredentialsAndAccount() {
        // single() fails the test unless the login emits exactly one response.
        LoginResponse response = authenticator.authenticateUser("ada@example.test", "correct horse").toBlocking().single();

        assertEquals(response.getAccessToken(), authInfo.getAccessToken());
        assertEquals(response.getRefreshToken(), authInfo.getRefreshToken());
        // The expiry is in seconds, so it is compared with currentTimeMillis divided by 1000.
        assertTrue(authInfo.getAccessExpireEpoch() > System.currentTimeMillis() / 1000);
        assertEquals("vpn-ada", authInfo.getVpnAuthUsername());
        assertEquals("vpn-ada-secret", authInfo.getVpnAuthPassword());
        // The VPN credentials are kept encrypted
        assertNotEquals("vpn-ada-secret", preferences.getString("vpn:auth:password", null));
        assertEquals("ada@example.test", accountInfo.getAccountEmail());
        assertEquals(1, accountInfo.getAccountStatus());
        // The same subscription end must appear in both stores, checked here and on the next line.
        assertEquals(1924992000L, accountInfo.getSubscriptionEnd());
        assertEquals(1924992000L, authInfo.getSubEndEpoch());
    }

    @Test
    public void aWrongPasswordStoresNothing() {
        // materialize wraps the failure as a notification, so first() returns it and getThrowable
        // extracts the error.
        Throwable error = authenticator.authenticateUser("ada@example.test", "wrong").materialize()
                .toBlocking().first().getThrowable();

        assertTrue(error instanceof LoginErrorThrowable);
        assertEquals(401, ((LoginErrorThrowable) error).getCode());
        // Robolectric gives each test a fresh application, so these stores start empty and must
        // stay empty after a rejected login.
        assertNull(authInfo.getAccessToken());
        assertNull(authInfo.getVpnAuthPassword());
        // An empty account store reports the email as an empty string, not null.
        assertEquals("", accountInfo.getAccountEmail());
    }

    @Test
    public void refreshReplacesTheTokensAndLogoutEndsTheSession() {
        LoginResponse login = authenticator.authenticateUser("ada@example.test", "correct horse").toBlocking().single();

        // Both the refresh and the access token from the login are sent.
        LoginResponse refreshed = authenticator.refreshAccessToken(login.getRefreshToken(), login.getAccessToken())
                .toBlocking().single();
        assertNotEquals(login.getAccessToken(), refreshed.getAccessToken());
        assertEquals(refreshed.getAccessToken(), authInfo.getAccessToken());
        assertEquals(refreshed.getRefreshToken(), authInfo.getRefreshToken());
        // The old refresh token is spent
        assertTrue(authenticator.refreshAccessToken(login.getRefreshToken(), refreshed.getAccessToken())
                .materialize().toBlocking().first().getThrowable() instanceof LoginErrorThrowable);

        // After logout, the authenticated server fetch below fails with CallFailedException.
        assertTrue(authenticator.logout(refreshed.getAccessToken()).toBlocking().single().success);
        assertTrue(fetchServers().execute().materialize().toBlocking().first().getThrowable() instanceof CallFailedException);
    }

    @Test
    public void catalogueListsComeFromTheApiAndTheBundledResources() {
        authenticator.authenticateUser("ada@example.test", "correct horse").toBlocking().single();

        List<JsonServer> servers = fetchServers().execute().toBlocking().single();
        // The API returns 11 servers, one more than the 10 in the bundled disk resources checked
        // below.
        assertEquals(11, servers.size());
        JsonServer toronto = servers.get(10);
        assertEquals("can-tor", toronto.getPop());
        assertEquals("CA", toronto.getCountry());
        assertEquals(6, toronto.getProtocols().size());
        // toBuilder then build must keep the name, pop and IP address of the JSON server.
        Server copy = toronto.toBuilder().build();
        assertEquals(toronto.getName(), copy.getName());
        assertEquals("can-tor", copy.getPop());
        assertEquals(toronto.getIpAddress(), copy.getIpAddress());
        List<JsonProtocol> protocols = new FetchProtocols(configuration, authRequest(), new ProtocolErrorFunction())
                .execute().toBlocking().single();
        // The last protocol in the API list has id 16 and the name wireguard.
        assertEquals(16, protocols.get(protocols.size() - 1).getId());
        assertEquals("wireguard", protocols.get(protocols.size() - 1).getName());

        FetchDiskResources disk = new FetchDiskResources();
        assertEquals(10, disk.getServers(context).toBlocking().single().size());
        // The bundled protocol list must match the API list in length.
        assertEquals(protocols.size(), disk.getProtocols(context).toBlocking().single().size());
    }

    @Test
    public void anApiUpdateReplacesTheCachedCatalogue() {
        authenticator.authenticateUser("ada@example.test", "correct horse").toBlocking().single();
        // Read and write interactors share one GetDatabase, so rows stored by UpdateAllFunction
        // are visible to getServers and getPops.
        GetDatabase getDatabase = new GetDatabase(context);
        GetServers getServers = new GetServers(getDatabase, new ServerJoinDao(new ServerDao()), new ServerDao());
        GetPops getPops = new GetPops(getDatabase, new PopJoinDao(new PopDao()));
        // The English locale lets the country-name step turn a code such as CA into "Canada", as
        // checked below.
        UpdateAllFunction updateAll = new UpdateAllFunction(new UpdateDatabase(getDatabase,
                new StoreProtocols(new ProtocolDao(), getDatabase), new StoreServers(new ServerDao(), getDatabase),
                new StorePops(new PopDao(), getDatabase), new StoreCapacity(getDatabase, new CapacityDao()),
                new PopCountryNameUpdateFunction(Locale.ENGLISH)));
        FetchProtocols fetchProtocols = new FetchProtocols(configuration, authRequest(), new ProtocolErrorFunction());
        // Seeds the empty cache from the bundled resources: 10 servers.
        getServers.countServers().flatMap(new SeedDatabaseFunction(context, updateAll, new FetchDiskResources()))
                .toBlocking().single();

        // The cache holds the seed, so nothing is fetched
        assertEquals(10, (int) getServers.countServers()
                .flatMap(new UpdateAllIfEmptyFunction(fetchProtocols, fetchServers(), updateAll)).toBlocking().single());
        // A forced API update replaces the 10 seeded servers with the 11 from the API.
        assertEquals(11, (int) new ApiUpdateFunction(fetchProtocols, fetchServers(), updateAll).call().toBlocking().single());

        assertEquals("Canada", getPops.getPopByServerPop("can-tor").toBlocking().single().getPop().getCountry());
        assertTrue(getServers.getServersWithName("usa-lax-02").toBlocking().single().getServer().isMaintenance());
        // Los Angeles is expected to list one server.
        assertEquals(1, getPops.getPopsByCountryAndCity("US", "Los Angeles").toBlocking().single().getServerCount());
    }

    @Test
    public void ipGeolocationFillsGeoInfo() {
        GeoInfoStore geoInfo = new GeoInfoStore(preferences);
        // The geolocation URL is built from the server's port, since this configuration takes a
        // full URL rather than a host.
        new FetchIpGeo(new GetConfiguration<>(new IpGeoConfiguration("http://127.0.0.1:" + server.getPort() + "/v1/ipgeo")),
                new ApiRequest<>(executor, new ResponseFunction()), new IpGeoUpdateFunction(geoInfo))
                .execute().toBlocking().single();

        assertEquals("127.0.0.1", geoInfo.getGeoIp());
        assertEquals("DE", geoInfo.getGeoCountryCode());
        assertEquals("Frankfurt", geoInfo.getGeoCity());
        // Latitude is a double, so it is compared with a tolerance of 0.01.
        assertEquals(50.11, geoInfo.getGeoLatitude(), 0.01);
    }

    @Test
    public void withoutNetworkNoRequestIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Robolectric shadow clears the active network, so the NetworkStateProvider inside the
        // shared executor reports no connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Throwable error = authenticator.authenticateUser("ada@example.test", "correct horse").materialize()
                .toBlocking().first().getThrowable();

        // The check fails before any response arrives, so nothing is stored.
        assertTrue(error instanceof NetworkUnavailableException);
        assertNull(authInfo.getAccessToken());
    }

    @Test
    public void logTagsNameTheCallingClass() {
        List<String> tags = new ArrayList<>();
        // The test tree records only the tag of each log call.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                tags.add(tag);
            }
        };
        // Timber's planted trees are global, so the finally block uproots this one to keep it from
        // catching logs in later tests.
        TimberBreeze.INSTANCE.plant(tree);
        try {
            TimberBreeze.INSTANCE.setTag("sdk:");
            TimberBreeze.INSTANCE.d("a message %s", 1);
        } finally {
            Timber.uproot(tree);
        }

        // The tag is the "sdk:" prefix plus the simple name of the calling class.
        assertEquals("sdk:VpnAccountTest", tags.get(0));
    }

    /**
     * Builds an authenticated request whose executor reads tokens from authInfo, so it only
     * succeeds after a login has filled that store.
     */
    private ApiAuthRequest<ResponseError> authRequest() {
        return new ApiAuthRequest<>(new VpnAuthRequestExecutorFunction(executor, authInfo), new ResponseFunction());
    }

    /**
     * Returns a new FetchServers on each call, sharing the configuration and authInfo-backed
     * request.
     */
    private FetchServers fetchServers() {
        return new FetchServers(configuration, authRequest(), new ServerErrorFunction());
    }
}
