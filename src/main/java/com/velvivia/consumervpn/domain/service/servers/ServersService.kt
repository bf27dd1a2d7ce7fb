/*
 * Contract for listing countries and their cities, and for refreshing the server catalogue now or
 * on a background schedule.
 */
package com.velvivia.consumervpn.domain.service.servers

import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation
import com.velvivia.consumervpn.data.model.CountryServerLocation

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The locations the user can connect to.
 */
interface ServersService {

    fun getCountries(): Single<List<CountryServerLocation>>

    fun getCities(countryCode: String): Single<List<CityAndCountryServerLocation>>

    /**
     * ServersRefreshWorker calls this; a failure makes that worker retry.
     */
    fun refreshServers(): Completable

    fun scheduleRefresh(): Completable
}
