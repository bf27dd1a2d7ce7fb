/*
 * Renders the VPN settings as an AndroidX preference screen and forwards every user change to the
 * injected presenter, reporting each tap to analytics first. onCreatePreferences injects
 * dependencies, inflates the preference XML and attaches one listener per keyed preference. The
 * base class then binds and starts the presenter in onStart, and the presenter pushes the stored
 * values back through showSettings and showPorts. Logging out takes several hops: the presenter
 * calls askLogout, the dialog's result callback is the host activity, and a positive answer
 * reaching onLogoutDialogResponse triggers onLogoutConfirmed, which ends in navigateToLogin or
 * showError. Every preference lookup uses !!, so each key must exist in the inflated XML.
 */
package com.velvivia.consumervpn.presentation.features.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.features.logout.LogoutDialogFragment
import com.velvivia.consumervpn.presentation.features.logout.OnLogoutDialogResult
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerPreferenceFragment

import javax.inject.Inject

/**
 * The settings screen, shown over Home.
 */
class SettingsPreferenceFragment : PresenterOwnerPreferenceFragment<SettingsContract.Presenter>(), SettingsContract.View {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var vpnService: VpnService

    /**
     * Builds a click event for the VPN settings screen that differs only in the component name and
     * passes it to analytics; every listener below calls it before acting.
     */
    private fun report(component: String) = analyticsService.reportUI(EventData.Builder()
        .eventName(EventKey.Name.UI_ACTION).action(EventKey.Action.CLICK).screenId(EventKey.ScreenId.VPN_SETTINGS)
        .screenComponentName(component).build())

    /**
     * The !! asserts that the base class created a root view; the settings background colour is
     * painted on that root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState)!!.apply { setBackgroundResource(R.color.settings_background) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Injection has to come first, because the presenter, navigator and analytics fields are
        // lateinit and the base onStart that follows reads the presenter.
        Injector.initViewComponent(requireActivity() as AppCompatActivity).inject(this)
        // Every key looked up from here on must be defined in this XML, otherwise the !! throws
        // while the screen is created.
        setPreferencesFromResource(R.xml.preferences_settings, rootKey)
        // Returning true accepts the change, so the preference stores and shows the new value.
        findPreference<ListPreference>("protocol")!!.setOnPreferenceChangeListener { _, value ->
            report(EventKey.ScreenComponent.PROTOCOL_BUTTON)
            presenter.onProtocolChanged(value as String)
            true
        }
        findPreference<ListPreference>("port")!!.setOnPreferenceChangeListener { _, value ->
            report(EventKey.ScreenComponent.PORT_BUTTON)
            // Port values are the decimal strings built in showPorts, so toInt succeeds: "443"
            // gives 443, and "0" gives 0, the any-port choice.
            presenter.onPortChanged((value as String).toInt())
            true
        }
        // For a switch the new value is a Boolean; comparing it with true picks the on or off
        // component name for the report.
        findPreference<SwitchPreferenceCompat>("scramble")!!.setOnPreferenceChangeListener { _, value ->
            report(if (value == true) EventKey.ScreenComponent.SCARMBLE_TOGGLE_ON_BUTTON else EventKey.ScreenComponent.SCARMBLE_TOGGLE_OFF_BUTTON)
            presenter.onScrambleChanged(value as Boolean)
            true
        }
        findPreference<SwitchPreferenceCompat>("auto_reconnect")!!.setOnPreferenceChangeListener { _, value ->
            report(if (value == true) EventKey.ScreenComponent.AUTO_RECONNECT_TOGGLE_ON_BUTTON else EventKey.ScreenComponent.AUTO_RECONNECT_TOGGLE_OFF_BUTTON)
            presenter.onAutoReconnectChanged(value as Boolean)
            true
        }
        findPreference<SwitchPreferenceCompat>("connect_at_startup")!!.setOnPreferenceChangeListener { _, value ->
            report(EventKey.ScreenComponent.CONNECT_AT_STARTUP_BUTTON)
            presenter.onConnectAtStartupChanged(value as Boolean)
            true
        }
        // These rows are plain taps, not value changes: each one reports its component and then
        // runs the lambda.
        onClick("logout", EventKey.ScreenComponent.LOG_OUT_BUTTON) { presenter.onLogoutClick() }
        onClick("contact_support", EventKey.ScreenComponent.CONTACT_SUPPORT_BUTTON) { featureNavigator.navigateToContactSupport() }
        onClick("about", EventKey.ScreenComponent.ABOUT_REASON_VPN_LINK) { featureNavigator.navigateToAbout() }
    }

    /**
     * Shared by the three tappable rows; the listener returns true to mark the click as handled.
     */
    private fun onClick(key: String, component: String, action: () -> Unit) {
        findPreference<Preference>(key)!!.setOnPreferenceClickListener {
            report(component)
            action()
            true
        }
    }

    override fun bindPresenter() {
        // Runs from the base onStart just before presenter.start, so the presenter already has
        // this view when it first pushes the stored values.
        presenter.bind(this)
    }

    override fun showSettings(protocol: String, scramble: Boolean, autoReconnect: Boolean, connectAtStartup: Boolean) {
        // Setting values from code does not call the change listeners, so restoring the stored
        // settings triggers no analytics report and no presenter call.
        findPreference<ListPreference>("protocol")!!.value = protocol
        findPreference<SwitchPreferenceCompat>("scramble")!!.isChecked = scramble
        findPreference<SwitchPreferenceCompat>("auto_reconnect")!!.isChecked = autoReconnect
        findPreference<SwitchPreferenceCompat>("connect_at_startup")!!.isChecked = connectAtStartup
    }

    override fun showPorts(ports: List<Int>, port: Int) {
        // Prepends 0 as the any-port choice. For example, ports [443, 1194] give values [0, 443,
        // 1194], labels [the any-port string, "443", "1194"] and entry values ["0", "443",
        // "1194"].
        val values = listOf(0) + ports
        findPreference<ListPreference>("port")!!.apply {
            entries = values.map { if (it == 0) getString(R.string.settings_port_any) else it.toString() }.toTypedArray()
            entryValues = values.map { it.toString() }.toTypedArray()
            // Matched against entryValues as text, so a stored port of 0 selects the any-port
            // entry.
            value = port.toString()
        }
    }

    override fun askLogout() {
        // The callback is the host activity only if it implements OnLogoutDialogResult; otherwise
        // it stays null.
        LogoutDialogFragment.newInstance().also { it.onResultCallback = requireActivity() as? OnLogoutDialogResult }
            .show(parentFragmentManager, LogoutDialogFragment.TAG)
    }

    /** The answer of the log-out dialog, through the host activity. */
    fun onLogoutDialogResponse(resultCode: Int) {
        // Any other result code is ignored, and the user stays on this screen.
        if (resultCode == DialogInterface.BUTTON_POSITIVE) presenter.onLogoutConfirmed()
    }

    override fun navigateToLogin() {
        featureNavigator.navigateToLogin()
        requireActivity().finish()
    }

    override fun showError(message: String?) {
        // A null message still shows the error text, with an empty string as its argument.
        Toast.makeText(requireContext(), getString(R.string.connection_error, message ?: ""), Toast.LENGTH_LONG).show()
    }
}
