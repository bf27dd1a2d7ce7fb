/*
 * A ServerLocation with no fields; as a plain class, its instances compare by identity.
 */
package com.velvivia.consumervpn.data.model

import com.velvivia.consumervpn.domain.model.ServerLocation

class FastestServerLocation : ServerLocation
