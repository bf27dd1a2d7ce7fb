/*
 * Receives taps on location rows, with the view, position and item.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import android.view.View

interface RowCallback {
    fun rowClick(view: View, position: Int, item: ServerRowItem)
}
