/*
 * Drives the whole app under Robolectric, from the splash screen through login, home, settings,
 * workers and the about and support screens, against a local stub API server. setUp builds the
 * application's Dagger component with an AppModule aimed at that server and injects it into App.
 * It then starts the notification status controller and points UDIApi at the same server. The
 * helpers share one pattern: act on a view, then poll with await while idling the main looper
 * until the app has reacted. opened, positive and row build on it to catch started activities,
 * dialogs and list rows. Global RxJava hooks set by individual tests are undone in tearDown.
 */
package com.velvivia.consumervpn.presentation

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.taldedex.reasonevents.model.EventData
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.Workers
import com.velvivia.consumervpn.data.receivers.ACTION_DISCONNECT
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker
import com.velvivia.consumervpn.data.worker.SubscriptionRefreshWorker
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker
import com.velvivia.consumervpn.domain.gateway.UDIApi
import com.velvivia.consumervpn.domain.repository.RavAccountRepository
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.di.component.DaggerApplicationComponent
import com.velvivia.consumervpn.presentation.di.module.AppModule
import com.velvivia.consumervpn.presentation.features.about.AboutActivity
import com.velvivia.consumervpn.presentation.features.account.AccountDisabledDialogFragment
import com.velvivia.consumervpn.presentation.features.home.HomeActivity
import com.velvivia.consumervpn.presentation.features.login.LoginActivity
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyActivity
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyPresenter
import com.velvivia.consumervpn.presentation.features.settings.SettingsPreferenceFragment
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity
import com.velvivia.consumervpn.presentation.util.DefaultSchedulerProvider
import com.wireguard.android.segregation.BackendVpnService
import de.blinkt.openvpn.core.VPNLaunchHelper
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.plugins.RxJavaPlugins
import localapi.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * The app from its launcher through the real App and its Dagger graph, against the local API
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cyvano.vpn.module.strongswan"])
class AppTest {

    private lateinit var server: LocalApiServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        server = LocalApiServer(0, Paths.get("stubs/data"))
        server.start()
        // A null prepare result makes VpnService.prepare report that permission is already
        // granted, so connecting opens no consent screen.
        ShadowVpnService.setPrepareResult(null)
        // The App's own graph, as App.onCreate builds it, on this server
        Injector.applicationComponent = DaggerApplicationComponent.builder().appModule(AppModule(app, server.apiHost)).build()
            .also { it.inject(app as App) }
        (app as App).vpnNotificationStatusController.start()
        // Set after the component is built; UDIApi.baseUrl is global, so UDI requests from the
        // whole app go to this server.
        UDIApi.baseUrl = "http://127.0.0.1:${server.port}/"
    }

    @After
    fun tearDown() {
        server.stop()
        // The RxJava error handler and scheduler hooks are process-wide, so any a test installed
        // are cleared before the next test.
        RxJavaPlugins.reset()
    }

    /**
     * Polls up to 1500 times with 10 ms sleeps, so about 15 seconds plus the time spent idling.
     * The main looper is drained before each check so that posted UI work and results delivered to
     * the main thread are seen. It fails with an AssertionError naming what it waited for.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** Waits until the app opens the given screen, and opens it. */
    private fun <A : Activity> opened(screen: Class<A>): A {
        // Peeking leaves the intent in the queue; nextStartedActivity then consumes it and the
        // screen is built from that intent, so its extras reach the activity and setup() runs it
        // up to resumed.
        await(screen.simpleName) { shadowOf(app).peekNextStartedActivity()?.component?.className == screen.name }
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Builds a fresh LoginActivity on every call rather than reusing one, fills both fields and
     * taps sign in; the screen is returned so its error text can be read.
     */
    private fun signIn(login: String, password: String): LoginActivity {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.etLoginUsername).setText(login)
        screen.findViewById<EditText>(R.id.etLoginPassword).setText(password)
        screen.findViewById<View>(R.id.btnLoginSignIn).performClick()
        return screen
    }

    private fun loginError(screen: Activity) = screen.findViewById<TextView>(R.id.tvLoginError).text.toString()

    /**
     * Creates the worker through its (Context, WorkerParameters) constructor by reflection and
     * runs doWork synchronously on the test thread. The cast limits this to androidx.work.Worker
     * subclasses. The instance is returned too, so tests can reach the services injected into it.
     */
    private fun <W : ListenableWorker> work(worker: Class<W>): Pair<W, ListenableWorker.Result> {
        val instance = worker.getConstructor(android.content.Context::class.java, WorkerParameters::class.java)
            .newInstance(app, Workers.parameters())
        return instance to (instance as androidx.work.Worker).doWork()
    }

    /**
     * Waits for the dialog fragment with this tag to be added, then presses the positive button of
     * its AlertDialog.
     */
    private fun positive(activity: FragmentActivity, tag: String) {
        await(tag) { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Returns the first laid-out row whose country or city name starts with the text, so "Japan"
     * also matches a longer name beginning with it.
     */
    private fun row(home: HomeActivity, text: String): View {
        val list = home.findViewById<RecyclerView>(R.id.rvServers)
        var found: View? = null
        await("row $text") {
            // Robolectric lays nothing out by itself; measuring and laying out into a 1080 by 4000
            // box makes the RecyclerView create its child rows before they are searched.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { row -> listOf(R.id.countryName, R.id.cityName)
                    .any { (row as ViewGroup).findViewById<TextView>(it)?.text?.startsWith(text) == true } }
            found != null
        }
        return found!!
    }

    private fun state(home: HomeActivity) = home.findViewById<TextView>(R.id.tvConnectionState).text.toString()

    @Test
    fun aFirstStartGoesThroughPrivacyAndLoginToHome() {
        // On a fresh install the splash screen leads to the privacy screen first.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val privacy = opened(PrivacyActivity::class.java)
        val getStarted = privacy.findViewById<View>(R.id.btnPrivacyGetStarted)
        // Get started stays disabled until the privacy box is ticked.
        assertFalse(getStarted.isEnabled)
        val links = privacy.findViewById<TextView>(R.id.tvPrivacyLinks)
        (links.text as android.text.Spanned).getSpans(0, links.text.length, android.text.style.ClickableSpan::class.java)[0].onClick(links)
        assertEquals(app.getString(R.string.url_terms), shadowOf(app).nextStartedActivity.dataString)
        privacy.findViewById<CheckBox>(R.id.chbPrivacy).isChecked = true
        assertTrue(getStarted.isEnabled)
        getStarted.performClick()

        opened(LoginActivity::class.java)
        // An empty password is refused at once on the screen, with no request and no await.
        val empty = signIn("ada", "")
        assertEquals(app.getString(R.string.login_error_empty), loginError(empty))
        val wrong = signIn("ada", "wrong")
        await("the refusal") { loginError(wrong).contains("Invalid credentials") }
        val disabled = signIn("linus", "linus-udi-pass")
        await("the refusal") { loginError(disabled).contains("User is not enabled") }
        // None of the refused sign-ins opened another screen.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)

        signIn("ada", "ada-udi-pass")
        opened(HomeActivity::class.java)

        // A second launch goes straight to home, because privacy is accepted and the account is
        // stored.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        opened(HomeActivity::class.java)
    }

    @Test
    fun privacyStaysWhenTheAcceptanceIsNotStoredAndDropsAPendingStoreWhenClosed() {
        val errors = mutableListOf<Throwable>()
        // Collects errors that RxJava could not deliver to any subscriber, so the test can check
        // that a failed store raises none.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<CheckBox>(R.id.chbPrivacy).isChecked = true
        val analytics = object : AnalyticsService {
            override fun reportApp(event: EventData) {}
            override fun reportInstall(event: EventData) {}
            override fun reportUI(event: EventData) {}
        }
        // Each presenter gets a repository that never reports privacy as accepted and whose store
        // call is the given Completable.
        fun presenter(store: Completable) = PrivacyPresenter(object : RavAccountRepository {
            override fun hasPrivacyAccepted() = Single.just(false)
            override fun setPrivacyAccepted(privacyState: Boolean) = store
        }, analytics, DefaultSchedulerProvider()).apply { bind(privacy) }

        // A failing store yields no undeliverable error and opens no screen, so the user stays on
        // privacy.
        presenter(Completable.error(java.io.IOException("No space left on device"))).onGetStartedClick()
        assertEquals(emptyList<Throwable>(), errors)
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)

        var dropped = false
        // The store never completes; cleanUp must dispose its subscription, which sets dropped.
        presenter(Completable.never().doOnDispose { dropped = true }).apply { onGetStartedClick() }.cleanUp()
        assertTrue(dropped)
    }

    @Test
    fun theWorkersRefreshTheSessionTheServersAndEndAnExpiredAccount() {
        signIn("ada", "ada-udi-pass")
        opened(HomeActivity::class.java)
        // Reaching home should enqueue all three unique works; each is awaited by name.
        for (worker in listOf(TokenRefreshWorker.WORKER_ID, SubscriptionRefreshWorker.WORKER_ID, ServersRefreshWorker.WORKER_ID)) {
            await("$worker scheduled") {
                androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker).get().isNotEmpty()
            }
        }
        // A snapshot of the SDK's stored session, compared after the token refresh to show that it
        // was rewritten.
        val session = app.getSharedPreferences("vpn_sdk", 0).all.toString()
        assertEquals(ListenableWorker.Result.success(), work(TokenRefreshWorker::class.java).second)
        assertTrue(session != app.getSharedPreferences("vpn_sdk", 0).all.toString())

        val (servers, result) = work(ServersRefreshWorker::class.java)
        assertEquals(ListenableWorker.Result.success(), result)
        assertTrue(servers.serversService.getCountries().blockingGet().any { it.country == "Canada" })

        // The check waits thirty seconds first: here at once
        RxJavaPlugins.setComputationSchedulerHandler { Immediate }
        // With this account still valid, the subscription check leaves the user signed in.
        val (subscription, _) = work(SubscriptionRefreshWorker::class.java)
        assertTrue(subscription.userAuthenticationService.isAuthenticated().blockingGet())
        subscription.userAuthenticationService.logout().blockingAwait()
        signIn("grace", "grace-udi-pass")
        opened(HomeActivity::class.java)
        // Run again after signing in with the ended account, the check logs it out; the first
        // worker's service shows this because the signed-in state is read from shared storage.
        work(SubscriptionRefreshWorker::class.java)
        assertFalse(subscription.userAuthenticationService.isAuthenticated().blockingGet())
    }

    /** Runs what it is given at once, delays included, on a thread apart from the worker's. */
    private object Immediate : Scheduler() {
        /**
         * The delay and unit are ignored, and the Disposable returned is already disposed, so
         * disposing it does not stop the thread that has started.
         */
        override fun createWorker() = object : Worker() {
            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
                Thread(run).start()
                return Disposables.disposed()
            }
            override fun dispose() {}
            override fun isDisposed() = false
        }
    }

    @Test
    fun homeConnectsToThePickedLocationAndDisconnectsAfterAsking() {
        signIn("ada", "ada-udi-pass")
        val home = opened(HomeActivity::class.java)
        // Home opens disconnected.
        assertEquals(app.getString(R.string.vpn_state_disconnected), state(home))
        home.findViewById<View>(R.id.btnConnectionSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = home.supportFragmentManager.findFragmentById(R.id.homeContent) as SettingsPreferenceFragment
        // callChangeListener only runs the preference's listener and does not set its value, so
        // the switch to WireGuard reaches the app only through the fragment's listener.
        settings.findPreference<ListPreference>("protocol")!!.callChangeListener("wireguard")
        home.onBackPressed()
        Robolectric.buildService(BackendVpnService::class.java).create()

        row(home, "Japan").performClick()
        await("connected") { state(home) == app.getString(R.string.vpn_state_connected) }
        assertEquals("Japan", home.findViewById<TextView>(R.id.tvConnectionLocation).text.toString())
        // A connected VPN shows a notification that carries a Disconnect action.
        assertTrue(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .any { it.actions?.any { action -> action.title == "Disconnect" } == true })

        row(home, "Tokyo").performClick()
        // Picking another location while connected first asks through a dialog.
        positive(home, "consumer:NewConnectionDialogFragment")
        await("reconnected") {
            state(home) == app.getString(R.string.vpn_state_connected) &&
                home.findViewById<TextView>(R.id.tvConnectionLocation).text.toString() == "Tokyo, Japan"
        }

        // Tapping connect while connected asks before disconnecting.
        home.findViewById<View>(R.id.btnConnectionConnect).performClick()
        positive(home, "consumer:DisconnectDialogFragment")
        await("disconnected") { state(home) == app.getString(R.string.vpn_state_disconnected) }

        row(home, "Fastest").performClick()
        await("connected") { state(home) == app.getString(R.string.vpn_state_connected) }
        // Making the broadcast explicit to this package delivers the same action that the
        // notification's Disconnect button sends.
        app.sendBroadcast(Intent(ACTION_DISCONNECT).setPackage(app.packageName))
        await("disconnected by the notification's action") { state(home) == app.getString(R.string.vpn_state_disconnected) }
    }

    @Test
    fun anExpiredAccountIsToldAndLoggedOut() {
        signIn("grace", "grace-udi-pass")
        val home = opened(HomeActivity::class.java)
        positive(home, AccountDisabledDialogFragment.TAG)
        opened(LoginActivity::class.java)
    }

    @Test
    fun settingsAreStoredAndUsedAndLogOutAsksFirst() {
        // Privacy is marked accepted up front, so the final splash launch leads to login instead
        // of the privacy screen.
        app.getSharedPreferences("COMMON_SHARED_PREFERENCES", 0).edit().putBoolean("privacy_key", true).commit()
        signIn("ada", "ada-udi-pass")
        val home = opened(HomeActivity::class.java)
        home.findViewById<View>(R.id.btnConnectionSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = home.supportFragmentManager.findFragmentById(R.id.homeContent) as SettingsPreferenceFragment
        val protocol = settings.findPreference<ListPreference>("protocol")!!
        // Before any change, the protocol setting is OpenVPN over UDP.
        assertEquals("openvpn_udp", protocol.value)
        protocol.callChangeListener("openvpn_tcp")
        val port = settings.findPreference<ListPreference>("port")!!
        // The port choices load after the protocol change, so they are awaited rather than read at
        // once.
        await("the ports") { port.entryValues?.toList() == listOf("0", "443") }
        port.callChangeListener("443")
        settings.findPreference<SwitchPreferenceCompat>("auto_reconnect")!!.callChangeListener(true)
        home.onBackPressed()

        row(home, "Germany").performClick()
        // The OpenVPN config file appears only once a connection to the picked location is being
        // made; it must then carry the TCP protocol and port 443 chosen above.
        await("the OpenVPN engine") { File(VPNLaunchHelper.getConfigFilePath(app)).exists() }
        val config = File(VPNLaunchHelper.getConfigFilePath(app)).readText()
        assertTrue(config, config.contains("443") && config.contains("tcp"))
        val openVpn = VPNModuleOpenVPNService::class.java.name
        // Consumes started-service intents until it reaches the one for the OpenVPN service, then
        // creates that service and delivers its start command.
        val engine = Robolectric.buildService(VPNModuleOpenVPNService::class.java,
            generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == openVpn }).create().startCommand(0, 1)
        await("connected") { state(home) == app.getString(R.string.vpn_state_connected) }
        // The engine stops unasked: with auto-reconnect on, it is started again
        engine.destroy()
        // Any newly started OpenVPN service counts; the sequence ends when no started service is
        // left.
        await("started again") { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == openVpn } }

        home.findViewById<View>(R.id.btnConnectionSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The earlier settings fragment can still be in the list, so the last one added is the
        // screen just opened.
        val again = home.supportFragmentManager.fragments.filterIsInstance<SettingsPreferenceFragment>().last()
        await("the stored settings") { again.findPreference<ListPreference>("port")!!.value == "443" }
        assertTrue(again.findPreference<SwitchPreferenceCompat>("auto_reconnect")!!.isChecked)
        answerLogout(home, again, DialogInterface.BUTTON_NEGATIVE)
        // After a refused logout, the main looper is idled repeatedly and no screen may start.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)
        answerLogout(home, again, DialogInterface.BUTTON_POSITIVE)
        opened(LoginActivity::class.java)
        // Once signed out, a fresh launch leads to login.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        opened(LoginActivity::class.java)
    }

    /**
     * Opens the logout question from settings, waits until its dialog is showing, presses the
     * given button, then waits until the dialog fragment is removed.
     */
    private fun answerLogout(home: HomeActivity, settings: SettingsPreferenceFragment, button: Int) {
        settings.findPreference<androidx.preference.Preference>("logout")!!.performClick()
        val tag = com.velvivia.consumervpn.presentation.features.logout.LogoutDialogFragment.TAG
        await("the question") { (home.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        ((home.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog).getButton(button).performClick()
        await("the answer") { home.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun aboutOpensTheLicencesAndSupportGetsTheComment() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.findViewById<View>(R.id.btnAboutLicenses).performClick()
        val licences = opened(SoftwareLicensesActivity::class.java)
        // The licence list is expected to show 23 entries once it has loaded.
        await("the licences") { licences.findViewById<RecyclerView>(com.vallazo.licenses.R.id.software_licenses_list).adapter?.itemCount == 23 }
        // With activity checks on, an intent that no activity resolves makes startActivity fail,
        // so the About link can be tested on its error path; checks are turned off again right
        // after.
        shadowOf(app).checkActivities(true)
        about.findViewById<View>(R.id.btnAboutMore).performClick()
        assertEquals(app.getString(R.string.error_links_not_supported), ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)

        val support = Robolectric.buildActivity(ContactSupportActivity::class.java).setup().get()
        support.findViewById<View>(R.id.btnSupportSend).performClick()
        // An empty comment is refused with an error on the comment field itself.
        assertEquals(app.getString(R.string.support_error_empty_comment), support.findViewById<EditText>(R.id.etSupportComment).error)
        support.findViewById<EditText>(R.id.etSupportComment).setText("It does not connect")
        support.findViewById<View>(R.id.btnSupportSend).performClick()
        await("the e-mail") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        val mail = shadowOf(app).nextStartedActivity
        // The e-mail's body starts with the typed comment, and its first recipient is the support
        // address.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("It does not connect"))
        assertEquals("support@example.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }
}
