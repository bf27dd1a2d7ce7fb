/*
 * A server location given by city, with its country name and code.
 */
package com.velvivia.consumervpn.data.model

import com.velvivia.consumervpn.domain.model.ServerLocation

data class CityAndCountryServerLocation(
    val city: String,
    val country: String,
    val countryCode: String
) : ServerLocation
