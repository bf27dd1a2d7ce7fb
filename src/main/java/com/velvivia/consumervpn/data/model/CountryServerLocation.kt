/*
 * A server location given only by country name and country code.
 */
package com.velvivia.consumervpn.data.model

import com.velvivia.consumervpn.domain.model.ServerLocation

data class CountryServerLocation(
    val country: String,
    val countryCode: String
) : ServerLocation
