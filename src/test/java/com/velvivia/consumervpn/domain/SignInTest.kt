/*
 * Exercises the account sign-in end to end against a local stub API server, wiring the real
 * repositories and services together with hand-written gateway and analytics doubles. Graph builds
 * that wiring once per test. It points the VPN SDK and the global UDIApi base URL at the server
 * started in setUp. Each test then drives UDIUserAuthenticationService or
 * UDIUserAuthorizationService with blocking Rx calls. It checks the stored UDI and VPN
 * credentials, the token claims, the recorded analytics events and the recorded cancellations of
 * token refresh.
 */
package com.velvivia.consumervpn.domain

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkManager
import com.cyvano.vpn.sdk.VpnSdk
import com.cyvano.vpn.sdk.config.SdkConfig
import com.google.gson.Gson
import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.data.failure.UDIAuthErrorException
import com.velvivia.consumervpn.data.gateway.authentication.ExternalAuthenticationGateway
import com.velvivia.consumervpn.data.gateway.authorization.ExternalAuthorizationGateway
import com.velvivia.consumervpn.data.gateway.servers.ExternalServersGateway
import com.velvivia.consumervpn.data.repository.UDIEncryptedSharedPrefsCredentialsRepository
import com.velvivia.consumervpn.domain.gateway.UDIApi
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.TokensData
import com.velvivia.consumervpn.domain.service.authentication.UDIUserAuthenticationService
import com.velvivia.consumervpn.domain.service.authentication.failure.NotAuthenticatedFailure
import com.velvivia.consumervpn.domain.service.authorization.UDIUserAuthorizationService
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule
import io.reactivex.Completable
import localapi.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/**
 * The app's sign-in: the account service first, then the VPN SDK, against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /** The app's object graph as far as signing in needs it. */
    internal class Graph(val app: Application, server: LocalApiServer) {
        /**
         * Each analytics call appends one entry, a channel prefix plus the event as Gson JSON, so
         * tests can compare the exact sequence.
         */
        val events = mutableListOf<String>()
        val sdk = VpnSdk(app, SdkConfig(server.apiHost, "test-key", "Android-test"))
        /**
         * WorkManager.initialize throws IllegalStateException when it has already run in the
         * process, so that case is swallowed and getInstance returns the existing instance either
         * way.
         */
        val workManager: WorkManager = run {
            try {
                WorkManager.initialize(app, Configuration.Builder().build())
            } catch (alreadyInitialized: IllegalStateException) {
            }
            WorkManager.getInstance(app)
        }
        private val module = RepositoryModule()
        private val common = app.getSharedPreferences("COMMON_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val credentials = module.providesCredentialsRepository(
            app, module.providesCredentialsSharedPreferences(app), module.providesDefaultGson())
        /**
         * A downcast of the same repository to reach the UDI-specific reads and writes; it throws
         * ClassCastException if the module provides a different implementation.
         */
        val udiCredentials = credentials as UDIEncryptedSharedPrefsCredentialsRepository
        val connectionRequest = module.providesConnectionRequestSettingsRepository(app, common, module.providesConnectionRequestGson())
        val generalSettings = module.providesGeneralConnectionSettingsRepository(app, common, module.providesDefaultGson())
        val cancelled = mutableListOf<Boolean>()
        /**
         * Scheduling a refresh completes without enqueuing work, and each cancellation appends one
         * true to cancelled, so a test can count how many times logout cancelled the refresh.
         */
        val authorizationGateway = object : ExternalAuthorizationGateway(sdk, workManager) {
            override fun scheduleRefreshToken() = Completable.complete()
            override fun cancelScheduledRefreshToken() = Completable.fromAction { cancelled.add(true) }
        }
        val serversGateway = ExternalServersGateway(sdk, workManager)
        val analytics = object : AnalyticsService {
            // The strings asserted in the first test depend on Gson's field names and order for
            // EventData.
            override fun reportApp(event: EventData) { events.add("app:" + Gson().toJson(event)) }
            override fun reportInstall(event: EventData) { events.add("install:" + Gson().toJson(event)) }
            override fun reportUI(event: EventData) { events.add("ui:" + Gson().toJson(event)) }
        }
        val authentication = UDIUserAuthenticationService(credentials, connectionRequest, generalSettings,
            ExternalAuthenticationGateway(sdk), authorizationGateway, serversGateway, analytics)
        val authorization = UDIUserAuthorizationService(credentials, authorizationGateway)

        init {
            // Kotlin runs this after every property above has been built; the URL is global, so
            // every later UDI request in the process goes to this test's server.
            UDIApi.baseUrl = "http://127.0.0.1:${server.port}/"
        }
    }

    private lateinit var server: LocalApiServer
    private lateinit var graph: Graph

    @Before
    fun setUp() {
        // Port 0 is passed at construction; the rest of the test reads the port back from
        // server.port and apiHost instead of assuming it.
        server = LocalApiServer(0, Paths.get("stubs/data"))
        server.start()
        graph = Graph(RuntimeEnvironment.getApplication(), server)
    }

    /**
     * Only the server is stopped; UDIApi.baseUrl keeps pointing at it until the next setUp
     * overwrites it.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun signingInStoresTheAccountEncryptedAndSignsTheSdkIn() {
        // Starts signed out, so the state asserted afterwards can only have come from the
        // authenticate call below.
        assertFalse(graph.authentication.isAuthenticated().blockingGet())

        graph.authentication.authenticate(Credentials("ada", "ada-udi-pass")).blockingAwait()

        assertTrue(graph.authentication.isAuthenticated().blockingGet())
        // The service reports a VPN login and password that differ from the typed pair; the typed
        // UDI pair is kept separately, as the next assertion reads.
        assertEquals(Credentials("ada@example.test", "correct horse"), graph.authentication.credentials.blockingGet())
        assertEquals(Credentials("ada", "ada-udi-pass"), graph.udiCredentials.getUDICredentials().blockingGet())
        assertEquals("a-2001", graph.udiCredentials.getUDITokenDetails().blockingGet().accountId)
        assertEquals("s-3001", graph.udiCredentials.getUserInfo().blockingGet().accountSubscription!!.subscriptionId)
        assertTrue(graph.authorizationGateway.isAccessTokenValid().blockingGet())
        // Reads the raw preference file that backs the credentials repository and joins every
        // stored value, so a password kept in plain text in any entry fails the check.
        val stored = graph.app.getSharedPreferences("CREDENTIALS_REPOSITORY_SHARED_PREFERENCES", Context.MODE_PRIVATE).all.values.joinToString()
        assertFalse(stored.contains("ada-udi-pass") || stored.contains("correct horse"))
        // The order matters: the install-channel authentication event is expected before the
        // app-channel VPN login event.
        assertEquals(listOf("install:{\"eventname\":\"authentication\",\"status\":\"success\"}",
            "app:{\"eventname\":\"vpn_log_in\",\"operation\":\"success\"}"), graph.events)
        assertFalse(graph.authorization.isAccountExpired().blockingGet())
    }

    @Test
    fun refusedSignInsFailAndLeaveNoAccount() {
        // Completable.blockingGet returns the error instead of throwing, or null on success, so
        // each refused sign-in is inspected as a value.
        val wrongPassword = graph.authentication.authenticate(Credentials("ada", "wrong")).blockingGet()
        assertTrue(wrongPassword is UDIAuthErrorException)
        val disabled = graph.authentication.authenticate(Credentials("linus", "linus-udi-pass")).blockingGet()
        // The !! fails the test with a NullPointerException if this account's sign-in succeeds.
        assertEquals("User is not enabled", disabled!!.message)
        assertTrue(graph.authentication.authenticate(Credentials("alan", "alan-udi-pass")).blockingGet() is NoSuchElementException)
        assertFalse(graph.authentication.isAuthenticated().blockingGet())
        // After three refusals no UDI credentials are stored at all (the Maybe is empty).
        assertTrue(graph.udiCredentials.getUDICredentials().isEmpty.blockingGet())

        // A refused account leaves nothing that a later sign-in would reuse
        graph.authentication.authenticate(Credentials("ada", "ada-udi-pass")).blockingAwait()
        // The account from the successful sign-in is stored, not anything left from the refused
        // attempts above.
        assertEquals("a-2001", graph.udiCredentials.getUDITokenDetails().blockingGet().accountId)
    }

    @Test
    fun aTokenAboutToExpireIsRenewedBeforeUse() {
        // The first token is issued with a 300-second lifetime, and the default lifetime is
        // restored at once so that any renewal gets a long-lived token.
        server.udiTokenLifetime = 300
        graph.authentication.authenticate(Credentials("ada", "ada-udi-pass")).blockingAwait()
        val first = graph.udiCredentials.getUDITokenData().blockingGet()
        server.udiTokenLifetime = LocalApiServer.ACCESS_LIFETIME

        // The subscription check is the call that renews the token; the two reads of the stored
        // token before and after show the renewal.
        assertFalse(graph.authorization.isAccountSubscriptionExpired().blockingGet())

        val renewed = graph.udiCredentials.getUDITokenData().blockingGet()
        assertNotEquals(first.token, renewed.token)
        // Worked case: the first token's exp is about now + 300 and would fail this bound of now +
        // 600, so passing shows the stored token is the renewed, longer-lived one.
        assertTrue(graph.udiCredentials.getUDITokenDetails().blockingGet().exp!! > System.currentTimeMillis() / 1000 + 600)
    }

    @Test
    fun anEndedSubscriptionIsExpiredAndLogoutForgetsTheAccount() {
        graph.authentication.authenticate(Credentials("grace", "grace-udi-pass")).blockingAwait()
        // This account's subscription has ended on the server, so it is reported expired right
        // after a successful sign-in.
        assertTrue(graph.authorization.isAccountExpired().blockingGet())

        graph.authentication.logout().blockingAwait()
        assertFalse(graph.authentication.isAuthenticated().blockingGet())
        // After logout, reading credentials errors with NotAuthenticatedFailure instead of
        // returning an empty value.
        graph.authentication.credentials.test().assertError(NotAuthenticatedFailure::class.java)
        assertTrue(graph.udiCredentials.getUDICredentials().isEmpty.blockingGet())
        assertFalse(graph.authorizationGateway.isAccessTokenValid().blockingGet())
        // Exactly one cancellation: logout cancels the scheduled token refresh once.
        assertEquals(listOf(true), graph.cancelled)
    }

    @Test
    fun theTokenClaimsAreReadFromABase64UrlPayload() {
        // Encodes the claims with the URL-safe alphabet and no padding, the form a JWT payload
        // uses.
        val payload = java.util.Base64.getUrlEncoder().withoutPadding()
            .encodeToString("{\"exp\":2000000000,\"accountId\":\"a-1\",\"id\":\"~~~?\"}".toByteArray())
        // Guards the example: the payload must really contain a character that differs between the
        // standard and URL-safe Base64 alphabets.
        assertTrue(payload.contains('-') || payload.contains('_'))
        // The token is assembled as header, payload and signature joined by dots, and only the
        // middle part carries the claims.
        graph.udiCredentials.saveUDITokenData(TokensData("eyJhbGciOiJIUzI1NiJ9.$payload.c2ln", "r"))
        // The id comes back intact only if the claims reader decodes the URL-safe alphabet without
        // padding.
        assertEquals("~~~?", graph.udiCredentials.getUDITokenDetails().blockingGet().id)
    }
}
