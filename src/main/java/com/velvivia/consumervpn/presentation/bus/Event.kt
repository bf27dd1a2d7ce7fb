package com.velvivia.consumervpn.presentation.bus

import com.velvivia.consumervpn.domain.model.ServerLocation

/**
 * What the screens tell each other through the bus.
 */
sealed class Event {

    /** A location was chosen (null: the stored one); connect says whether to connect to it now. */
    data class ConnectionRequestEvent(val location: ServerLocation?, val connect: Boolean) : Event()
}
