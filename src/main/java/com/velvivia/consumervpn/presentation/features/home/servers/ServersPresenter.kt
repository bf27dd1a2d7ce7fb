/*
 * In start, loads every country with its cities, plus the saved location, once and keeps them as
 * row objects; the flat row list is rebuilt from them after every change. Selection and expansion
 * live as mutable flags on those row objects, and showRows recomputes selection from the single
 * selected field. A tap updates expansion and selection, saves the location and, once the save
 * succeeds, posts a connect request on the shared bus.
 */
package com.velvivia.consumervpn.presentation.features.home.servers

import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation
import com.velvivia.consumervpn.data.model.CountryServerLocation
import com.velvivia.consumervpn.data.model.FastestServerLocation
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.domain.service.servers.ServersService
import com.velvivia.consumervpn.domain.service.settings.SettingsService
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.bus.Event
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.ServerCityRow
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.ServerCountryRow
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.ServerFastestRow
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.ServerRowItem
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.defaultSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The locations list: Fastest, then the countries, each opening into its cities. A pick is
 * stored, marked, and posted to the connection panel, which connects to it.
 */
class ServersPresenter(
    private val serversService: ServersService,
    private val settingsService: SettingsService,
    private val vpnService: VpnService,
    private val connectionBus: SinglePipelineBus<Event.ConnectionRequestEvent>,
    private val schedulerProvider: SchedulerProvider
) : ServersContract.Presenter {

    override var view: ServersContract.View? = null
    private val disposables = CompositeDisposable()
    /**
     * Country rows in load order; each keeps its expansion flag across rebuilds until the next
     * load.
     */
    private var countries: List<ServerCountryRow> = emptyList()
    /**
     * City rows keyed by country code.
     */
    private var cities: Map<String, List<ServerCityRow>> = emptyMap()
    private var selected: ServerLocation? = null
    /**
     * One Fastest row reused on every rebuild; only its selection flag changes.
     */
    private val fastest = ServerFastestRow(false)

    override fun start() {
        // Cities are fetched one country at a time in list order, and the result is zipped with
        // the saved location, which becomes a list of zero or one items so that an absent location
        // ends up as null; one failed fetch fails the whole load and shows an error.
        disposables.add(serversService.getCountries()
            .flatMap { list ->
                Observable.fromIterable(list).concatMapSingle { country ->
                    serversService.getCities(country.countryCode).map { country to it }
                }.toList()
            }
            .zipWith(settingsService.getServerLocation().map { listOf(it) }.toSingle(emptyList()), { list, location -> list to location.firstOrNull() })
            .defaultSchedulers(schedulerProvider)
            .subscribe({ (list, location) ->
                countries = list.map { (country, cityList) -> ServerCountryRow(false, false, cityList.size, country) }
                // New rows start collapsed and unselected, so a reload closes every country; if a
                // country code repeats, associate keeps the later city list.
                cities = list.associate { (country, cityList) ->
                    country.countryCode to cityList.map { ServerCityRow(false, false, it) }
                }
                selected = location
                showRows()
            }, { view?.showError(it.message) }))
    }

    private fun showRows() {
        // Selection is recomputed on every rebuild by comparing selected with each row's location
        // through equality.
        fastest.isSelected = selected is FastestServerLocation
        val rows = mutableListOf<ServerRowItem>(fastest)
        countries.forEach { country ->
            country.isSelected = selected == country.location
            rows.add(country)
            // Cities come right after their country, and only when it is expanded, e.g. country A
            // open with two cities and B closed give Fastest, A, A1, A2, B.
            if (country.isExpanded) {
                cities[country.location.countryCode].orEmpty().forEach {
                    it.isSelected = selected == it.location
                    rows.add(it)
                }
            }
        }
        view?.showRows(rows)
    }

    override fun onRowClick(item: ServerRowItem) {
        // Any row that is neither a country nor a city is treated as Fastest.
        val location: ServerLocation = when (item) {
            is ServerCountryRow -> {
                // Tapping a country both toggles its cities and selects it, so opening or closing
                // a country also saves it and posts a connect request.
                item.isExpanded = !item.isExpanded
                item.location
            }
            is ServerCityRow -> item.location
            else -> FastestServerLocation()
        }
        selected = location
        showRows()
        // The request is posted only after the save succeeds, with connect set, so the connection
        // panel either connects or asks to switch; a failed save shows an error but leaves the new
        // selection on screen.
        disposables.add(settingsService.saveServerLocation(location)
            .defaultSchedulers(schedulerProvider)
            .subscribe({ connectionBus.post(Event.ConnectionRequestEvent(location, true)) }, { view?.showError(it.message) }))
    }

    override fun cleanUp() {
        super.cleanUp()
        disposables.clear()
    }
}
