/*
 * Adapts the VPN SDK's country and city lists into the app's location models, and forwards server
 * updates and background refresh scheduling. Each SDK call becomes a Single through toSingle. Only
 * updateServers maps its errors through NetworkThrowableMapper, so list failures reach callers as
 * the SDK raised them.
 */
package com.velvivia.consumervpn.data.gateway.servers

import androidx.work.WorkManager

import com.cyvano.vpn.sdk.IVpnSdk
import com.velvivia.consumervpn.data.failure.map.NetworkThrowableMapper
import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation
import com.velvivia.consumervpn.data.model.CountryServerLocation
import com.velvivia.consumervpn.data.util.onErrorMapThrowable
import com.velvivia.consumervpn.data.util.toSingle
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The SDK's server catalogue as locations.
 */
class ExternalServersGateway(
    private val vpnSdk: IVpnSdk,
    private val workManager: WorkManager
) : com.velvivia.consumervpn.domain.gateway.ExternalServersGateway {

    /**
     * One mapper instance, shared by every updateServers call.
     */
    private val throwableMapper = NetworkThrowableMapper()

    /**
     * Each SDK entry's pop supplies the country name and code, in the order the SDK gives them.
     */
    override fun getCountries(): Single<List<CountryServerLocation>> = vpnSdk.getCountries().toSingle()
        .map { pops -> pops.map { CountryServerLocation(it.pop.country, it.pop.countryCode) } }

    override fun getCities(countryCode: String): Single<List<CityAndCountryServerLocation>> =
        vpnSdk.getCities(countryCode).toSingle()
            .map { pops -> pops.map { CityAndCountryServerLocation(it.pop.city, it.pop.country, it.pop.countryCode) } }

    /**
     * The SDK's result value is dropped; only success or the mapped failure is reported.
     */
    override fun updateServers(): Completable =
        vpnSdk.updateServers().toSingle().ignoreElement().onErrorMapThrowable(throwableMapper::mapThrowable)

    /**
     * ServersRefreshWorker.schedule keeps an existing schedule, so repeated calls don't add more
     * periodic runs.
     */
    override fun scheduleServersRefresh(): Completable = Completable.fromAction { ServersRefreshWorker.schedule(workManager) }
}
