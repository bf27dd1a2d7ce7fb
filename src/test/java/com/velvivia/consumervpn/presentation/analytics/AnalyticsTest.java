/*
 * Robolectric tests that drive analytics events from AnalyticsManager into the reporter's local
 * store and then out to a LocalApiServer that acts as the collector. Each test gets a fresh server
 * on a free port, points the install, ui and apps bulk endpoints at it and empties every stored
 * stream, so counts start from the test's own events. click reports one UI event and waits until
 * the store holds it. send runs ReportsSendWorker once on the test thread. The tests alternate the
 * two and then compare what is still stored with what the server received.
 */
package com.velvivia.consumervpn.presentation.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.google.gson.JsonObject;
import com.pelredex.AntiFlood;
import com.pelredex.DbAdapter;
import com.pelredex.ReporterConfig;
import com.pelredex.ReportsSendWorker;
import com.pelredex.StorageApi;
import com.taldedex.reasonevents.model.EventData;
import com.velvivia.consumervpn.Workers;
import com.velvivia.consumervpn.domain.SignInTest;
import com.velvivia.consumervpn.presentation.util.DefaultSchedulerProvider;

import java.nio.file.Paths;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Events from AnalyticsManager through the tracker and the reporter to the local collector.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private LocalApiServer server;
    private Application app;
    private AnalyticsManager analytics;
    private DbAdapter storage;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, and getPort then gives the one actually
        // bound.
        server = new LocalApiServer(0, Paths.get("stubs/data"));
        server.start();
        analytics = new AnalyticsManager(app, new DefaultSchedulerProvider(), new SignInTest.Graph(app, server).getCredentials());
        pointAt(server);
        storage = DbAdapter.getInstance(app);
        // Stored events from earlier tests would otherwise shift every count asserted below.
        for (StorageApi.Stream stream : storage.getTables()) {
            storage.deleteStream(stream);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pointAt(LocalApiServer collector) {
        for (String stream : new String[]{"install", "ui", "apps"}) {
            ReporterConfig.getInstance(app).setBulkEndPoint(stream, "http://127.0.0.1:" + collector.getPort() + "/events/bulk");
        }
    }

    /** Reports a click and waits until the reporter has stored it. */
    private void click(String component) throws InterruptedException {
        int before = storage.countEvents("ui");
        analytics.reportUI(new EventData.Builder().eventName("ui_action").action("click").screenComponentName(component).build());
        // Polls up to 500 times 10 ms apart, about 5 seconds, and runs queued main-looper tasks
        // each round. It stops as soon as the stored count moves.
        for (int i = 0; i < 500 && storage.countEvents("ui") == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before + 1, storage.countEvents("ui"));
    }

    private void send() {
        // doWork runs synchronously here, and its result is ignored; only the store and the
        // server's events are checked.
        new ReportsSendWorker(app, Workers.parameters()).doWork();
    }

    @Test
    public void aStoredEventIsSentInABatchAndKeptWhileTheCollectorIsAway() throws Exception {
        click("connect_button");
        // With the collector stopped, the send cannot deliver, and the event is expected to stay
        // stored.
        server.stop();
        send();
        assertEquals(1, storage.countEvents("ui"));

        // The new server has another port, so the endpoints must be pointed at it again.
        server = new LocalApiServer(0, Paths.get("stubs/data"));
        server.start();
        pointAt(server);
        click("settings_button");
        send();
        assertEquals(0, storage.countEvents("ui"));
        // Both the event kept through the outage and the new one reach this server, with the kept
        // one first.
        assertEquals(2, server.events.size());
        JsonObject event = server.events.get(0);
        assertEquals("ui", event.get("stream").getAsString());
        assertEquals("connect_button", event.get("screencomponentname").getAsString());
        assertEquals("reason_vpn", event.get("product").getAsString());
        assertEquals("android_client", event.get("component").getAsString());
    }

    @Test
    public void pastTheAntiFloodThresholdSendingStops() throws Exception {
        // All four runs fall within this one-minute window. The first three sends deliver, and the
        // fourth event stays stored.
        ReporterConfig.getInstance(app).setMinutesAntiFlood(1);
        for (int run = 0; run < 4; run++) {
            click("connect_button");
            send();
        }
        assertEquals(3, server.events.size());
        assertEquals(1, storage.countEvents("ui"));
    }

    @Test
    public void aStreamWithNoEndpointSetSendsOverHttps() {
        ReporterConfig config = ReporterConfig.getInstance(app);
        // vpn is not among the streams that pointAt sets, so its default endpoints show.
        assertTrue(config.getEndPoint("vpn").startsWith("https://"));
        assertTrue(config.getBulkEndPoint("vpn").startsWith("https://"));
    }

    @Test
    public void aFloodEndsWithItsWindow() throws Exception {
        AntiFlood flood = new AntiFlood(0, 1000);
        // Sleeps to the next whole second of the clock; for example, at a time ending in 300 ms it
        // waits 700 ms.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        flood.increase();
        flood.increase();
        assertTrue(flood.isFlood());
        Thread.sleep(1000);
        assertFalse(flood.isFlood());
        flood.increase();
        assertFalse(flood.isFlood());
    }
}
