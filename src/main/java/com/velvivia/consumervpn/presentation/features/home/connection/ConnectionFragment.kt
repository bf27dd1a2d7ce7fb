/*
 * Renders the connection panel and forwards user input to its presenter. Dependencies are injected
 * and views looked up in onCreateView, and the presenter pushes state and location back through
 * the View methods. A local copy of the state decides whether the single button means connect or
 * disconnect. Dialog answers come back through the host activity into onConnectionDialogResponse,
 * and permission and settings requests go to the host, which must be HomeActivity.
 */
package com.velvivia.consumervpn.presentation.features.home.connection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvano.vpn.core.VpnState
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation
import com.velvivia.consumervpn.data.model.CountryServerLocation
import com.velvivia.consumervpn.data.model.FastestServerLocation
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.features.connection.DisconnectDialogFragment
import com.velvivia.consumervpn.presentation.features.connection.NewConnectionDialogFragment
import com.velvivia.consumervpn.presentation.features.home.HomeActivity
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment

import javax.inject.Inject

class ConnectionFragment : PresenterOwnerFragment<ConnectionContract.Presenter>(), ConnectionContract.View {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var analyticsService: AnalyticsService

    private lateinit var tvState: TextView
    private lateinit var tvLocation: TextView
    private lateinit var btnConnect: Button
    /**
     * Copy of the last state from showState; it stays DISCONNECTED until the first update, so the
     * button starts as Connect.
     */
    private var state = VpnState.DISCONNECTED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs before inflation, so the injected fields are set before any listener can
        // fire.
        Injector.initViewComponent(requireActivity() as AppCompatActivity).inject(this)
        val view = inflater.inflate(R.layout.fragment_connection, container, false)
        tvState = view.findViewById(R.id.tvConnectionState)
        tvLocation = view.findViewById(R.id.tvConnectionLocation)
        btnConnect = view.findViewById(R.id.btnConnectionConnect)
        btnConnect.setOnClickListener {
            // CONNECTING counts as not disconnected, so a click while connecting takes the
            // disconnect path and asks for confirmation.
            if (state == VpnState.DISCONNECTED) presenter.onConnectClick() else presenter.onDisconnectClick()
        }
        view.findViewById<View>(R.id.btnConnectionSettings).setOnClickListener { presenter.onSettingsClick() }
        return view
    }

    override fun bindPresenter() {
        presenter.bind(this)
    }

    override fun showState(state: VpnState) {
        this.state = state
        tvState.setText(when (state) {
            VpnState.CONNECTED -> R.string.vpn_state_connected
            VpnState.CONNECTING -> R.string.vpn_state_connecting
            VpnState.DISCONNECTED -> R.string.vpn_state_disconnected
        })
        // Only DISCONNECTED shows Connect; both CONNECTED and CONNECTING show Disconnect, matching
        // the click rule above.
        btnConnect.setText(if (state == VpnState.DISCONNECTED) R.string.connection_button_connect else R.string.connection_button_disconnect)
    }

    /**
     * Splits a location into city and country for labels and dialogs: a city location gives both,
     * a country location gives only the country, and Fastest, null or any other type gives two
     * nulls.
     */
    private fun place(location: ServerLocation?) = when (location) {
        is CityAndCountryServerLocation -> location.city to location.country
        is CountryServerLocation -> null to location.country
        else -> null to null
    }

    override fun showLocation(location: ServerLocation?) {
        // Null shows the no-location text and Fastest its own label; otherwise the non-null parts
        // are joined, e.g. city Lyon and country France give "Lyon, France", and a country alone
        // gives "France".
        tvLocation.text = when (location) {
            null -> getString(R.string.connection_no_location)
            is FastestServerLocation -> getString(R.string.row_server_fastest)
            else -> place(location).toList().filterNotNull().joinToString(", ")
        }
    }

    override fun askDisconnect(location: ServerLocation?) {
        val (city, country) = place(location)
        // The dialog receives city and country as returned by place, so either may be null;
        // Fastest gives both null.
        DisconnectDialogFragment.newInstance(city, country).show(parentFragmentManager, DisconnectDialogFragment.TAG)
    }

    override fun askNewConnection(location: ServerLocation) {
        val (city, country) = place(location)
        NewConnectionDialogFragment.newInstance(city, country).show(parentFragmentManager, NewConnectionDialogFragment.TAG)
    }

    /** The answer of a connection dialog, through the host activity. */
    fun onConnectionDialogResponse(resultCode: Int, dialogTag: String) {
        // Any answer other than the positive button is dropped, and an unknown tag is ignored as
        // well.
        if (resultCode != DialogInterface.BUTTON_POSITIVE) return
        when (dialogTag) {
            DisconnectDialogFragment.TAG -> presenter.onDisconnectConfirmed()
            NewConnectionDialogFragment.TAG -> presenter.onNewConnectionConfirmed()
        }
    }

    override fun showError(message: String?) {
        // A null message is formatted as an empty string rather than the text null.
        Toast.makeText(requireContext(), getString(R.string.connection_error, message ?: ""), Toast.LENGTH_LONG).show()
    }

    /**
     * Both hand-offs cast the host activity, so this fragment only works inside HomeActivity;
     * anywhere else the cast throws.
     */
    override fun requestVpnPermission() = (requireActivity() as HomeActivity).requestVpnPermission()

    override fun openSettings() = (requireActivity() as HomeActivity).openSettings()
}
