/*
 * Hosts the locations list in a RecyclerView and forwards row taps to its presenter. The fragment
 * is both the presenter's view and the adapter's row callback, so rows come in through showRows
 * and taps go back out through rowClick.
 */
package com.velvivia.consumervpn.presentation.features.home.servers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.RowCallback
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.ServerRowItem
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.ServersAdapter
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment

import javax.inject.Inject

class ServersFragment : PresenterOwnerFragment<ServersContract.Presenter>(), ServersContract.View, RowCallback {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Created with the fragment itself as callback, so the adapter exists before onCreateView
     * attaches it to the list.
     */
    private val adapter = ServersAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Injector.initViewComponent(requireActivity() as AppCompatActivity).inject(this)
        val view = inflater.inflate(R.layout.fragment_servers, container, false)
        view.findViewById<RecyclerView>(R.id.rvServers).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ServersFragment.adapter
        }
        return view
    }

    override fun bindPresenter() {
        presenter.bind(this)
    }

    override fun showRows(rows: List<ServerRowItem>) {
        // Setting rows makes the adapter rebind every row.
        adapter.rows = rows
    }

    override fun showError(message: String?) {
        // A null message becomes an empty string in the error text.
        Toast.makeText(requireContext(), getString(R.string.servers_error, message ?: ""), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the item matters to the presenter; the clicked view and position are dropped.
     */
    override fun rowClick(view: View, position: Int, item: ServerRowItem) = presenter.onRowClick(item)
}
