/*
 * Row model for a city entry, holding selection and expansion flags plus its location.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation

data class ServerCityRow(
    override var isSelected: Boolean,
    override var isExpanded: Boolean,
    val location: CityAndCountryServerLocation
) : ServerRowItem() {

    /**
     * Hashes only city, code and country, for example "ParisFRFrance", so toggling flags keeps the
     * id.
     */
    override val id: Int
        get() {
            return (location.city + location.countryCode + location.country).hashCode()
        }
}
