package com.velvivia.consumervpn.domain.gateway

import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation
import com.velvivia.consumervpn.data.model.CountryServerLocation

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The VPN's server locations.
 */
interface ExternalServersGateway {

    fun getCountries(): Single<List<CountryServerLocation>>

    fun getCities(countryCode: String): Single<List<CityAndCountryServerLocation>>

    /** Replaces the locations with the API's. */
    fun updateServers(): Completable

    /** Keeps the locations up to date in the background. */
    fun scheduleServersRefresh(): Completable
}
