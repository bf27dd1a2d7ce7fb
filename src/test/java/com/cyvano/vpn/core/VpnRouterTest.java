/*
 * Drives real router code end to end. setUp starts a stub API server on a free port, builds every
 * store, DAO and HTTP client against it, and then builds VpnRouter from them. Tests connect
 * through the connect helper, which also checks the chosen pop, then start the recorded engine
 * service by hand. They read router.status through assertState, which idles the main looper first.
 * The three engine tests follow connecting, the connected state, the foreground notification, and
 * disconnect or revoke; the rest cover a missing protocol, a server the API no longer knows, and
 * address parsing below Android 10.
 */
package com.cyvano.vpn.core;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.RequestExecutorFunction;
import com.cyvano.http.api.ResponseFunction;
import com.cyvano.http.connectivity.NetworkStateProvider;
import com.cyvano.vpn.core.connection.ConnectionConfiguration;
import com.cyvano.vpn.core.connection.IpAddress;
import com.cyvano.vpn.core.connection.VpnConfiguration;
import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.error.LogoutErrorFunction;
import com.cyvano.vpn.http.api.interactors.FetchDiskResources;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction;
import com.cyvano.vpn.http.api.login.Authenticator;
import com.cyvano.vpn.http.api.login.LoginRequestManager;
import com.cyvano.vpn.http.api.login.LoginUpdateFunction;
import com.cyvano.vpn.http.api.login.LogoutUpdateFunction;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;
import com.cyvano.vpn.sdk.store.AccountInfoStore;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;
import com.cyvano.vpn.sdk.store.GeoInfoStore;
import com.wireguard.android.segregation.BackendVpnService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import localapi.LocalApiServer;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Connecting through VpnRouter over each engine, with the catalogue seeded and an account signed
 * in on the local API server. Robolectric only records a started service, so each test creates it
 * as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cyvano.vpn.module.strongswan")
public class VpnRouterTest {

    /**
     * Serves stub responses read from stubs/data; its port is chosen when it starts.
     */
    private LocalApiServer server;
    private Application context;
    /**
     * Kept so the OpenVPN test can watch the geo lookup that follows a connection.
     */
    private GeoInfoStore geoInfo;
    private GetDatabase getDatabase;
    /**
     * Used by every test to fetch stored servers by name.
     */
    private GetServers getServers;
    private VpnRouter router;
    /**
     * Passed in every ConnectionConfiguration; the engine tests expect this exact instance as the
     * foreground notification.
     */
    private NotificationConfiguration notification;
    /**
     * The WireGuard test finds this exact instance under id 8 after a revoke.
     */
    private NotificationConfiguration revokedNotification;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; every client below takes the real host or port
        // from the server.
        server = new LocalApiServer(0, Paths.get("stubs/data"));
        server.start();
        context = RuntimeEnvironment.getApplication();
        // One preference file backs the auth, device and geo stores, so the sign-in below is
        // visible to the router's connection factory.
        SharedPreferences preferences = context.getSharedPreferences("vpn_sdk", Context.MODE_PRIVATE);
        AuthInfoEncryptionStore authInfo = new AuthInfoEncryptionStore(context, preferences);
        DeviceInfoStore deviceInfo = new DeviceInfoStore(preferences);
        geoInfo = new GeoInfoStore(preferences);
        // The final argument is the CA text that the OpenVPN test later finds inside the config's
        // ca block.
        VpnApiConfiguration api = new VpnApiConfiguration(server.getApiHost(), "test-key", "Android-test",
                "v1/login", "v1/logout", "v1/token/refresh", "v1/servers", "v1/protocols", "TEST CA");
        ApiRequest<ResponseError> apiRequest = new ApiRequest<>(
                new RequestExecutorFunction(new OkHttpClient(), new NetworkStateProvider(context)), new ResponseFunction());
        // The sign-in blocks, so credentials and account info are stored before any test runs; a
        // failed login throws out of setUp.
        new Authenticator(new LoginRequestManager(new GetConfiguration<>(api), deviceInfo),
                new LoginUpdateFunction(apiRequest, new LoginErrorFunction()),
                new AccountUpdateFunction(authInfo, new AccountInfoStore(preferences)),
                new LogoutUpdateFunction(apiRequest, new LogoutErrorFunction()))
                .authenticateUser("ada@example.test", "correct horse").toBlocking().single();

        getDatabase = new GetDatabase(context);
        getServers = new GetServers(getDatabase, new ServerJoinDao(new ServerDao()), new ServerDao());
        UpdateDatabase updateDatabase = new UpdateDatabase(getDatabase, new StoreProtocols(new ProtocolDao(), getDatabase),
                new StoreServers(new ServerDao(), getDatabase), new StorePops(new PopDao(), getDatabase),
                new StoreCapacity(getDatabase, new CapacityDao()), new PopCountryNameUpdateFunction(Locale.ENGLISH));
        // Blocks until the catalogue is seeded from disk resources, so every name lookup in the
        // tests finds its server.
        getServers.countServers().flatMap(new SeedDatabaseFunction(context, new UpdateAllFunction(updateDatabase),
                new FetchDiskResources())).toBlocking().single();

        // WireGuard peer requests go to the same local server, on its chosen port.
        WireGuardEndpoint wireGuard = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WireGuardEndpoint.class);
        // Geo lookups hit the local server and write their result into geoInfo.
        VpnGeoManager geoManager = new VpnGeoManager(geoInfo, new FetchIpGeo(
                new GetConfiguration<>(new IpGeoConfiguration("http://127.0.0.1:" + server.getPort() + "/v1/ipgeo")),
                apiRequest, new IpGeoUpdateFunction(geoInfo)));
        router = new VpnRouter(context, new VpnStatusManager(getServers, new UpdateServers(getDatabase, new ServerJoinDao(new ServerDao()))),
                new VpnConnectionFactory(new GetProtocols(getDatabase, new ProtocolDao()), deviceInfo, wireGuard, authInfo, api),
                new ServerToPopJoinFunction(new GetPops(getDatabase, new PopJoinDao(new PopDao()))), geoManager);
        // Built once per test; the assertSame checks below compare against these very objects.
        notification = new NotificationConfiguration(7, new Notification.Builder(context, "vpn").setContentTitle("VPN").build());
        revokedNotification = new NotificationConfiguration(8, new Notification.Builder(context, "vpn").setContentTitle("Revoked").build());
    }

    @After
    public void tearDown() {
        // Stops the stub server; each setUp starts a new one.
        server.stop();
    }

    @Test
    public void openVpnWritesItsFilesAndStartsTheEngine() throws Exception {
        // Port 443 over udp; the config written next must name exactly this port and transport.
        Server nyc = connect("usa-nyc-01", new VpnConfiguration("openvpn", "udp", 443, false, false,
                emptyList(), false), "usa-nyc");

        // The router writes the config into the cache directory before starting the engine, so it
        // can be read straight after connect returns.
        String config = new String(Files.readAllBytes(new File(context.getCacheDir(), "android.conf").toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.startsWith("client\ndev tun\nremote 198.51.100.1 443 udp\n"));
        // Credentials are not inlined: auth-user-pass points at password.conf by absolute path,
        // and that file holds the username line, then the password, from the test's credentials.
        assertTrue(config, config.contains("cipher AES-256-CBC\n<ca>\nTEST CA\n</ca>\nauth-user-pass "
                + new File(context.getCacheDir(), "password.conf").getAbsolutePath()));
        assertEquals("vpn-ada\nvpn-ada-secret",
                new String(Files.readAllBytes(new File(context.getCacheDir(), "password.conf").toPath()), StandardCharsets.UTF_8));

        // Robolectric only records the start request, so the recorded intent is used to create and
        // start the engine service.
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(VPNModuleOpenVPNService.class.getName(), started.getComponent().getClassName());
        ServiceController<VPNModuleOpenVPNService> engine = Robolectric.buildService(VPNModuleOpenVPNService.class, started)
                .create().startCommand(0, 1);
        assertState(VpnState.CONNECTED, nyc);
        // assertSame checks that the engine posted the very notification from the configuration.
        assertSame(notification.getNotification(), shadowOf(engine.get()).getLastForegroundNotification());
        // The tunnel moved the public address: it is located again, off the main thread
        for (int wait = 0; wait < 100 && !"Frankfurt".equals(geoInfo.getGeoCity()); wait++) {
            Thread.sleep(50);
        }
        // The loop above waits at most 100 × 50 ms, about 5 seconds; if the lookup never lands,
        // this assertion reports the last city seen.
        assertEquals("Frankfurt", geoInfo.getGeoCity());

        // disconnect asks for the engine to stop; Robolectric records that request, and destroy
        // then plays the system's part before the state is checked.
        router.disconnect();
        assertEquals(VPNModuleOpenVPNService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        engine.destroy();
        assertState(VpnState.DISCONNECTED, null);
    }

    @Test
    public void openVpnWithAnyPortKeepsTheChosenTransportAndScramble() throws Exception {
        // Port 0 means any port; the written config still names a concrete port, 443 here, and
        // keeps tcp.
        connect("usa-nyc-01", new VpnConfiguration("openvpn", "tcp", 0), "usa-nyc");
        File file = new File(context.getCacheDir(), "android.conf");
        String config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("remote 198.51.100.1 443 tcp\n"));

        // Reconnecting rewrites the same file; with udp and the added true argument, the config
        // keeps udp and gains the scramble directive.
        connect("usa-nyc-01", new VpnConfiguration("openvpn", "udp", 0, true), "usa-nyc");
        config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("remote 198.51.100.1 443 udp\n") && config.contains("scramble obfuscate seedscramble"));
    }

    @Test
    public void ikev2StartsStrongSwanWithTheProfile() throws Exception {
        // Created by hand with its binder registered, so the router's bindService connects to this
        // instance.
        ServiceController<VPNModuleStrongSwanVpnStateService> stateService =
                Robolectric.buildService(VPNModuleStrongSwanVpnStateService.class).create();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, VPNModuleStrongSwanVpnStateService.class), stateService.get().onBind(new Intent()));

        Server lon = connect("gbr-lon-02", new VpnConfiguration("ikev2", "udp", 0, false, false,
                emptyList(), false), "gbr-lon");
        // Runs the service connection callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The router binds the state service to hand it the notification, then starts the engine
        assertEquals(VPNModuleStrongSwanVpnStateService.class.getName(),
                shadowOf(context).getNextStartedService().getComponent().getClassName());
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(StrongSwanService.class.getName(), started.getComponent().getClassName());
        // The engine's start intent carries the server's gateway and the credentials' username as
        // extras.
        assertEquals("198.51.100.6", started.getStringExtra("gateway"));
        assertEquals("vpn-ada", started.getStringExtra("username"));

        ServiceController<StrongSwanService> engine = Robolectric.buildService(StrongSwanService.class, started).create();
        // Runs whatever onCreate posted to the main looper before the start command is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        engine.startCommand(0, 1);
        // The engine's connection thread takes the profile
        for (int wait = 0; wait < 100 && router.status().toBlocking().first().getState() != VpnState.CONNECTED; wait++) {
            Thread.sleep(20);
            // Each round also drains the main looper, delivering anything posted there; the wait
            // is capped at 100 × 20 ms, about 2 seconds.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertState(VpnState.CONNECTED, lon);
        assertSame(notification.getNotification(), shadowOf(engine.get()).getLastForegroundNotification());

        // Another VPN app takes over
        engine.get().onRevoke();
        // The revoke alone returns the status to disconnected with no server, without a call to
        // router.disconnect.
        assertState(VpnState.DISCONNECTED, null);
    }

    @Test
    public void wireGuardGetsItsPeerAndBringsTheTunnelUp() {
        // Created before connecting; unlike the other two engines, it is never read back as a
        // started intent.
        ServiceController<BackendVpnService> engine = Robolectric.buildService(BackendVpnService.class).create();

        Server tyo = connect("jpn-tyo-01", new VpnConfiguration("wireguard", "udp", 0, false, false,
                emptyList(), false), "jpn-tyo");
        assertState(VpnState.CONNECTED, tyo);

        router.disconnect();
        assertState(VpnState.DISCONNECTED, null);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // A normal disconnect leaves no notification posted, not even the revoked notice.
        assertEquals(0, shadowOf(notifications).size());

        connect("jpn-tyo-01", new VpnConfiguration("wireguard", "udp", 0, false, false,
                emptyList(), false), "jpn-tyo");
        engine.get().onRevoke();
        assertState(VpnState.DISCONNECTED, null);
        // After a revoke, the revoked notice stays posted under its own id as the very instance
        // from the configuration.
        assertSame(revokedNotification.getNotification(), shadowOf(notifications).getNotification(8));
    }

    @Test
    public void aServerWithoutTheProtocolFailsTheConnection() {
        Server nyc = getServers.getServersWithName("usa-nyc-01").toBlocking().single().getServer();
        // tcp on 8443 has no matching protocol for this server. materialize turns the error into
        // an item, so getThrowable reads it instead of the blocking call throwing.
        Throwable error = router.connect(nyc, configuration(new VpnConfiguration("openvpn", "tcp", 8443, false, false,
                emptyList(), false))).materialize().toBlocking().first().getThrowable();

        assertNotNull(error);
        // The failed attempt leaves the status disconnected with no server.
        assertState(VpnState.DISCONNECTED, null);
    }

    @Test
    public void aServerTheApiNoLongerKnowsLeavesLoadBalancing() {
        ServerJoin tyo = getServers.getServersWithName("jpn-tyo-02").toBlocking().single();
        // A copy of a stored server under a new name, stored with the same ping and a capacity
        // average of 0.
        Server gone = tyo.getServer().toBuilder().name("jpn-tyo-09").build();
        new UpdateServers(getDatabase, new ServerJoinDao(new ServerDao()))
                .execute(singletonList(ServerJoin.builder().server(gone).capacityAverage(0).ping(tyo.getPing()).build()))
                .toBlocking().single();

        // Connecting makes the router ask the stub API about this name, which answers 404.
        Throwable error = router.connect(gone, configuration(new VpnConfiguration("wireguard", "udp", 0, false, false,
                emptyList(), false))).materialize().toBlocking().first().getThrowable();

        assertEquals(404, ((HttpException) error).code());
        // Only the unknown server is marked as no longer existing; the server it was copied from
        // stays.
        assertFalse(getServers.getServersWithName("jpn-tyo-09").toBlocking().single().getServer().isExists());
        assertTrue(getServers.getServersWithName("jpn-tyo-02").toBlocking().single().getServer().isExists());
    }

    @Test
    public void belowAndroid10AnIpAddressTakesLiteralsAndNoHostName() {
        int sdk = Build.VERSION.SDK_INT;
        // Makes the code see Android 9 by writing SDK_INT through reflection; the finally block
        // restores the real value for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertEquals("198.51.100.1", new IpAddress("198.51.100.1").getAddress());
            assertEquals("2001:db8::1", new IpAddress("2001:db8::1").getAddress());
            // A host name is rejected; at this level only address literals are accepted.
            assertThrows(IllegalArgumentException.class, () -> new IpAddress("localhost"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private Server connect(String name, VpnConfiguration vpnConfiguration, String pop) {
        // single() fails unless exactly one stored server carries the name.
        Server target = getServers.getServersWithName(name).toBlocking().single().getServer();
        // Blocks for the connection result and checks the name of the pop it reports.
        assertEquals(pop, router.connect(target, configuration(vpnConfiguration)).toBlocking().single().getPop().getName());
        return target;
    }

    private ConnectionConfiguration configuration(VpnConfiguration vpnConfiguration) {
        // Every connection uses the test's two notifications and fixed credentials, which the
        // OpenVPN test reads back from password.conf.
        return new ConnectionConfiguration(vpnConfiguration, notification, new LoginCredentials("vpn-ada", "vpn-ada-secret"), revokedNotification);
    }

    private void assertState(VpnState state, Server server) {
        // Idles the main looper first, so status updates posted there are applied before the read;
        // a disconnected state is expected with a null server.
        shadowOf(Looper.getMainLooper()).idle();
        VpnStatusManager.Status status = router.status().toBlocking().first();
        assertEquals(state, status.getState());
        assertEquals(server, status.getServer());
    }
}
