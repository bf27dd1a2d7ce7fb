/*
 * Row model for a country entry with selection and expansion flags and a mutable city count.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import com.velvivia.consumervpn.data.model.CountryServerLocation

data class ServerCountryRow(
    override var isSelected: Boolean,
    override var isExpanded: Boolean,
    var cityCount: Int,
    val location: CountryServerLocation
) : ServerRowItem() {

    /**
     * Hashes only country and code, so changing cityCount or the flags leaves the id unchanged.
     */
    override val id: Int
        get() = (location.country + location.countryCode).hashCode()
}
