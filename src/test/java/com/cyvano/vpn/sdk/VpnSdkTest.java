/*
 * Drives the SDK only through the IVpnSdk interface against a LocalApiServer started before each
 * test and stopped after it, so account, catalogue and connection calls go to that local server
 * with stub data. Most calls go through result, which subscribes with blockCurrentThread, asserts
 * delivery on the calling thread, keeps the first value, unsubscribes and rethrows any error as an
 * AssertionError; error is the counterpart for expected failures. The connection test builds each
 * protocol's engine service by hand from the intents the SDK starts, idling the main looper so
 * queued work runs before the state is read.
 */
package com.cyvano.vpn.sdk;

import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyvano.vpn.core.VpnState;
import com.cyvano.vpn.core.connection.ConnectionConfiguration;
import com.cyvano.vpn.core.connection.VpnConfiguration;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.api.error.LoginErrorThrowable;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.tier.domain.gateway.UnpaidUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.model.EmptyTier;
import com.cyvano.vpn.sdk.tier.domain.service.DefaultUserLimitsService;
import com.wireguard.android.segregation.BackendVpnService;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The SDK through IVpnSdk alone, against the local API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cyvano.vpn.module.strongswan")
public class VpnSdkTest {

    private LocalApiServer server;
    private Application context;
    private IVpnSdk sdk;

    @Before
    public void setUp() throws Exception {
        // Port 0 and the getApiHost call below point the SDK at whatever address the server
        // reports, not a fixed one.
        server = new LocalApiServer(0, Paths.get("stubs/data"));
        server.start();
        context = RuntimeEnvironment.getApplication();
        sdk = new VpnSdk(context, new SdkConfig(server.getApiHost(), "test-key", "Android-test"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAccountSignsInRefreshesAndSignsOut() throws Exception {
        // No login has happened yet, so there is no valid token.
        assertFalse(result(sdk.isAccessTokenValid()));
        LoginResponse login = result(sdk.login("ada@example.test", "correct horse"));
        assertTrue(result(sdk.isAccessTokenValid()));
        assertFalse(result(sdk.isAccountExpired()));

        // Delivered on another thread when the caller does not block
        CountDownLatch delivered = new CountDownLatch(1);
        List<Object> refreshed = new ArrayList<>();
        // Without blockCurrentThread the response arrives off the test thread; the list records
        // both the response and the delivering thread, and the latch waits up to 10 seconds for
        // it.
        sdk.refreshToken().subscribe(response -> {
            refreshed.add(response);
            refreshed.add(Thread.currentThread());
            delivered.countDown();
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        // A refresh issues a different access token from the one login returned.
        assertNotEquals(login.getAccessToken(), ((LoginResponse) refreshed.get(0)).getAccessToken());
        assertNotEquals(Thread.currentThread(), refreshed.get(1));

        // After logout the token is gone and the account reads as expired.
        assertTrue(result(sdk.logout()).success);
        assertFalse(result(sdk.isAccessTokenValid()));
        assertTrue(result(sdk.isAccountExpired()));
    }

    @Test
    public void anExpiredSubscriptionAndAWrongPasswordShow() {
        result(sdk.login("grace@example.test", "battery staple"));
        assertTrue(result(sdk.isAccountExpired()));

        // A wrong password arrives as LoginErrorThrowable through the error callback, not as a
        // value.
        assertTrue(error(sdk.login("grace@example.test", "wrong")) instanceof LoginErrorThrowable);
    }

    @Test
    public void theCatalogueIsSeededThenUpdatedFromTheApi() {
        // Before any login the catalogue comes from seeded data ordered by country name, which is
        // why GB follows JP.
        assertEquals(List.of("DE", "JP", "GB", "US"), countryCodes(result(sdk.getCountries())));
        // Available ports for OpenVPN over udp also come from the seed, 443 then 1194.
        assertEquals(List.of(443, 1194), result(sdk.getAvailablePorts("OpenVPN", "udp", false)));

        result(sdk.login("ada@example.test", "correct horse"));
        // updateServers runs after the login above and emits 11 as the server count, and the
        // update adds Canada with its Toronto pop.
        assertEquals(11, (int) result(sdk.updateServers()));
        assertEquals(List.of("CA", "DE", "JP", "GB", "US"), countryCodes(result(sdk.getCountries())));
        assertEquals("Toronto", result(sdk.getCities("CA")).get(0).getPop().getCity());
        assertTrue(result(sdk.getFastestServer("wireguard")).getServer().getName().length() > 0);
    }

    @Test
    public void connectsOverEachProtocolAndDisconnects() throws Exception {
        result(sdk.login("ada@example.test", "correct horse"));
        // One notification configuration, id 3 on channel vpn, fills both notification slots of
        // every connection configuration.
        NotificationConfiguration notification = new NotificationConfiguration(3,
                new Notification.Builder(context, "vpn").setContentTitle("VPN").build());

        // OpenVPN to Fastest
        result(sdk.connect(configuration("openvpn", notification), null, null));
        // The SDK only starts the engine's intent and Robolectric does not run it, so the test
        // builds the service from that intent and delivers a start command to reach CONNECTED.
        Intent openVpn = shadowOf(context).getNextStartedService();
        ServiceController<VPNModuleOpenVPNService> openVpnEngine =
                Robolectric.buildService(VPNModuleOpenVPNService.class, openVpn).create().startCommand(0, 1);
        assertEquals(VpnState.CONNECTED, state());
        // Disconnect is requested first and the engine is destroyed after it; only then does the
        // state read DISCONNECTED.
        sdk.disconnect().blockCurrentThread().subscribe(state -> Unit.INSTANCE, error -> Unit.INSTANCE);
        openVpnEngine.destroy();
        assertEquals(VpnState.DISCONNECTED, state());

        // IKEv2 to a city
        ServiceController<VPNModuleStrongSwanVpnStateService> stateService =
                Robolectric.buildService(VPNModuleStrongSwanVpnStateService.class).create();
        // Binding to the state service returns this controller's binder, so the SDK observes the
        // instance the test built.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, VPNModuleStrongSwanVpnStateService.class), stateService.get().onBind(new Intent()));
        PopJoin london = result(sdk.connect(configuration("ikev2", notification), "GB", "London"));
        assertEquals("gbr-lon", london.getPop().getName());
        shadowOf(Looper.getMainLooper()).idle();
        // This started service is skipped; the next one is the intent that builds the IKEv2
        // engine.
        shadowOf(context).getNextStartedService();
        ServiceController<StrongSwanService> ikev2Engine =
                Robolectric.buildService(StrongSwanService.class, shadowOf(context).getNextStartedService()).create();
        shadowOf(Looper.getMainLooper()).idle();
        ikev2Engine.startCommand(0, 1);
        // The engine connects on its own thread, so await polls instead of reading the state once.
        assertEquals(VpnState.CONNECTED, await(VpnState.CONNECTED));
        result(sdk.disconnect());
        // The engine only sees the disconnect when the intent the SDK started is delivered as a
        // second start command.
        ikev2Engine.withIntent(shadowOf(context).getNextStartedService()).startCommand(0, 2);
        assertEquals(VpnState.DISCONNECTED, await(VpnState.DISCONNECTED));

        // WireGuard to a country
        Robolectric.buildService(BackendVpnService.class).create();
        assertEquals("JP", result(sdk.connect(configuration("wireguard", notification), "JP", null)).getPop().getCountryCode());
        assertEquals(VpnState.CONNECTED, state());
        // disconnect emits the DISCONNECTED constant itself.
        assertSame(VpnState.DISCONNECTED, result(sdk.disconnect()));
    }

    @Test
    public void withoutAPurchaseTheTierIsEmpty() {
        assertTrue(new DefaultUserLimitsService(new UnpaidUserLimitsGateway()).getCurrentTier().blockingGet() instanceof EmptyTier);
    }

    /**
     * Builds a udp configuration with port 0, its three flags false and an empty list; the
     * credentials here are the VPN login, separate from the account login.
     */
    private static ConnectionConfiguration configuration(String protocol, NotificationConfiguration notification) {
        return new ConnectionConfiguration(new VpnConfiguration(protocol, "udp", 0, false, false, emptyList(), false),
                notification, new LoginCredentials("vpn-ada", "vpn-ada-secret"), notification);
    }

    /** Waits for the engine's connection thread to take the last request. */
    private VpnState await(VpnState expected) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, and returns the last state read
        // whether or not it matched, so the caller's assertion reports the actual state.
        for (int wait = 0; wait < 100 && state() != expected; wait++) {
            Thread.sleep(20);
        }
        return state();
    }

    private VpnState state() {
        // Idles the main looper first so posted state changes are applied before the read.
        shadowOf(Looper.getMainLooper()).idle();
        return result(sdk.connectionState());
    }

    private static List<String> countryCodes(List<PopJoin> pops) {
        List<String> codes = new ArrayList<>();
        for (PopJoin pop : pops) {
            codes.add(pop.getPop().getCountryCode());
        }
        return codes;
    }

    /** The first value, delivered on this thread; the callback is then unsubscribed. */
    private static <T> T result(ICallback<T> callback) {
        List<T> values = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        Thread caller = Thread.currentThread();
        // blockCurrentThread makes delivery synchronous and the assertion inside checks it;
        // unsubscribing after the first value keeps later emissions out of the list.
        callback.blockCurrentThread().subscribe(value -> {
            assertSame(caller, Thread.currentThread());
            values.add(value);
            callback.unsubscribe();
            return Unit.INSTANCE;
        }, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });
        // An error fails the test with its cause attached; with neither value nor error, get(0)
        // throws IndexOutOfBoundsException.
        if (!errors.isEmpty()) {
            throw new AssertionError(errors.get(0));
        }
        return values.get(0);
    }

    /**
     * Any value is ignored, and if no error arrives get(0) throws.
     */
    private static Throwable error(ICallback<?> callback) {
        List<Throwable> errors = new ArrayList<>();
        callback.blockCurrentThread().subscribe(value -> Unit.INSTANCE, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });
        return errors.get(0);
    }
}
