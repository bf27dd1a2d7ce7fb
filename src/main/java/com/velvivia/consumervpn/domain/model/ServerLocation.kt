package com.velvivia.consumervpn.domain.model

/**
 * A place to connect to: Fastest, a country, or a city in a country.
 */
interface ServerLocation
