/*
 * Runs the app's services over the SDK and a LocalApiServer, with the dependency graph built by
 * SignInTest.Graph. setUp marks the VPN as already allowed, then layers DefaultSettingsService and
 * UDIExternalVpnService over that graph, so settings, authentication and authorization are shared
 * with the connect path. The tests save a location and read it back through a fresh repository,
 * walk through the failures connect returns for each missing precondition, and check the support
 * text and mail built from logs in the files directory. Connection state is read only after the
 * main looper is idled.
 */
package com.velvivia.consumervpn.domain

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.cyvano.vpn.core.VpnState
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.data.gateway.connection.ExternalVpnConnectionGateway
import com.velvivia.consumervpn.data.gateway.logs.ConsumerContactSupportGateway
import com.velvivia.consumervpn.data.gateway.logs.RavLogbackLogsGateway
import com.velvivia.consumervpn.data.gateway.settings.ExternalSettingsGateway
import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation
import com.velvivia.consumervpn.data.model.CountryServerLocation
import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsInteractor
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsInteractor
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.SystemInformation
import com.velvivia.consumervpn.domain.service.servers.DefaultServersService
import com.velvivia.consumervpn.domain.service.settings.DefaultSettingsService
import com.velvivia.consumervpn.domain.service.settings.failure.LocationNotSelectedFailure
import com.velvivia.consumervpn.domain.service.vpn.UDIExternalVpnService
import com.velvivia.consumervpn.domain.service.vpn.exception.AuthRequiredToConnectFailure
import com.velvivia.consumervpn.domain.service.vpn.exception.VpnNotPreparedFailure
import com.velvivia.consumervpn.data.failure.UnknownErrorException
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory
import com.wireguard.android.segregation.BackendVpnService
import localapi.LocalApiServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.nio.file.Paths

/**
 * Locations, settings, the connection and support, through the app's services on the SDK.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionTest {

    private lateinit var server: LocalApiServer
    private lateinit var graph: SignInTest.Graph
    private lateinit var settings: DefaultSettingsService
    private lateinit var vpn: UDIExternalVpnService

    @Before
    fun setUp() {
        server = LocalApiServer(0, Paths.get("stubs/data"))
        server.start()
        // The user has allowed the app its VPN
        ShadowVpnService.setPrepareResult(null)
        graph = SignInTest.Graph(RuntimeEnvironment.getApplication(), server)
        settings = DefaultSettingsService(graph.connectionRequest, graph.generalSettings, ExternalSettingsGateway(graph.sdk))
        val notifications = VpnNotificationFactory(graph.app, VpnNotificationChannel(graph.app, graph.app.getSystemService(NotificationManager::class.java)))
        // The same settings service is used here and by the tests, so protocol and location saved
        // through it reach connect.
        vpn = UDIExternalVpnService(ExternalVpnConnectionGateway(graph.sdk, notifications), graph.authentication, graph.authorization, settings)
    }

    @After
    fun tearDown() = server.stop()

    private fun state(): VpnState {
        // Idles first so posted state updates land, then takes the current value of the state
        // stream.
        shadowOf(Looper.getMainLooper()).idle()
        return vpn.connectionState().blockingFirst()
    }

    @Test
    fun theChosenCityIsKeptAndConnectedToOverTheStoredProtocol() {
        val servers = DefaultServersService(graph.serversGateway)
        assertEquals(listOf("Germany", "Japan", "United Kingdom", "United States"), servers.getCountries().blockingGet().map { it.country })
        val newYork = servers.getCities("US").blockingGet().first { it.city == "New York" }
        settings.saveServerLocation(newYork).blockingAwait()
        val module = RepositoryModule()
        // A second repository built over the same preferences file returns the saved city, so the
        // location persists outside the settings service.
        val again = module.providesConnectionRequestSettingsRepository(graph.app,
            graph.app.getSharedPreferences("COMMON_SHARED_PREFERENCES", Context.MODE_PRIVATE), module.providesConnectionRequestGson())
        assertEquals(newYork, again.getServerLocation().blockingGet())

        // Setting the protocol changes the available ports; the stub data gives 51820 for
        // wireguard.
        settings.protocol = "wireguard"
        assertEquals(listOf(51820), settings.getAvailablePorts().blockingGet())
        graph.authentication.authenticate(Credentials("ada", "ada-udi-pass")).blockingAwait()
        // The WireGuard backend service must exist before connect, which uses the stored city and
        // protocol.
        Robolectric.buildService(BackendVpnService::class.java).create()
        vpn.connect().blockingAwait()
        assertEquals(VpnState.CONNECTED, state())
        vpn.disconnect().blockingAwait()
        assertEquals(VpnState.DISCONNECTED, state())
    }

    @Test
    fun connectingNeedsAnAccountALocationAPreparedVpnAndASubscription() {
        // Preconditions are checked in order, and with no account the failure is
        // AuthRequiredToConnectFailure.
        assertTrue(vpn.connect().blockingGet() is AuthRequiredToConnectFailure)
        graph.authentication.authenticate(Credentials("grace", "grace-udi-pass")).blockingAwait()
        // This account authenticates, but its connect fails with UnknownErrorException, the case
        // for an account without a subscription.
        assertTrue(vpn.connect().blockingGet() is UnknownErrorException)
        graph.authentication.logout().blockingAwait()

        graph.authentication.authenticate(Credentials("ada", "ada-udi-pass")).blockingAwait()
        // With a valid account, the missing location is reported next.
        assertTrue(vpn.connect().blockingGet() is LocationNotSelectedFailure)
        settings.saveServerLocation(CountryServerLocation("Japan", "JP")).blockingAwait()
        // A non-null prepare intent means the user has not allowed the VPN, the last failure
        // checked.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETUP_VPN"))
        assertTrue(vpn.connect().blockingGet() is VpnNotPreparedFailure)
    }

    @Test
    fun supportGetsTheDiagnosisTheLogsAndTheComment() {
        // This log file, written before the gateway is built, must appear in both the diagnosis
        // text and the mail.
        File(graph.app.filesDir, "earlier.log").writeText("22:00 connected\n")
        settings.protocol = "ikev2"
        graph.authentication.authenticate(Credentials("ada", "ada-udi-pass")).blockingAwait()
        val format = graph.app.getString(R.string.support_label_diagnosis_message_format)
        val system = SystemInformation("1.0.12", "15", "robolectric")
        val logs = RavLogbackLogsGateway(graph.app.filesDir.path)

        val text = GetApplicationLogsInteractor(system, format, logs, graph.generalSettings, graph.credentials).getApplicationLogs().blockingGet()
        // The diagnosis opens with the system information lines, then the signed-in account's
        // e-mail, then the protocol, in that order; the text itself serves as the failure message.
        assertTrue(text, text.startsWith("App version: 1.0.12\nAndroid: 15\nDevice: robolectric\nVPN account: ada@example.test\nProtocol: ikev2"))
        assertTrue(text.contains("22:00 connected\n"))

        val support = ConsumerContactSupportGateway(graph.app, "support@example.test", "Help")
        SendCommentsInteractor(system, format, logs, support, graph.generalSettings, graph.credentials)
            .sendComments("It does not connect").blockingAwait()
        // The mail intent is recorded, not sent; its body puts the comment first, then a blank
        // line, then the diagnosis with the logs.
        val mail = shadowOf(graph.app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("support@example.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body.startsWith("It does not connect\n\nApp version") && body.contains("22:00 connected\n"))
    }
}
