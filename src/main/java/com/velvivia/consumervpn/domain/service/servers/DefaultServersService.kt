package com.velvivia.consumervpn.domain.service.servers

import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway

/**
 * The locations as the servers gateway gives them, countries sorted by name and cities by city.
 */
class DefaultServersService(private val serversGateway: ExternalServersGateway) : ServersService {

    override fun getCountries() = serversGateway.getCountries().map { countries -> countries.sortedBy { it.country } }

    override fun getCities(countryCode: String) =
        serversGateway.getCities(countryCode).map { cities -> cities.sortedBy { it.city } }

    override fun refreshServers() = serversGateway.updateServers()

    override fun scheduleRefresh() = serversGateway.scheduleServersRefresh()
}
