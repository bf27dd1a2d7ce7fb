/*
 * Binds either a country row or the Fastest row into one layout. Every value is read from the item
 * each time it is bound, so recycled views show the current selection.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.util.setCountryFlag

/**
 * A country row with its flag, or the Fastest row: its name, marked when selected; a click picks it
 * and opens or closes a country's cities.
 */
class ServerCountryViewHolder(parent: ViewGroup) :
    ServerViewHolder<ServerRowItem>(parent, R.layout.view_servers_item_row_country) {

    override lateinit var item: ServerRowItem

    override fun bind(item: ServerRowItem, callback: RowCallback) {
        this.item = item
        val name = itemView.findViewById<TextView>(R.id.countryName)
        name.text = when (item) {
            is ServerCountryRow -> itemView.context.getString(R.string.row_server_country, item.location.country, item.cityCount)
            else -> itemView.context.getString(R.string.row_server_fastest)
        }
        val flag = itemView.findViewById<SimpleDraweeView>(R.id.countryFlag)
        // INVISIBLE rather than GONE keeps the flag's space in the layout for the Fastest row.
        flag.visibility = if (item is ServerCountryRow) View.VISIBLE else View.INVISIBLE
        if (item is ServerCountryRow) setCountryFlag(flag, item.location.countryCode)
        name.setTextColor(ContextCompat.getColor(itemView.context,
            if (item.isSelected) R.color.server_location_selected_text_color else R.color.server_location_text_color))
        // The listener reads adapterPosition and this.item at click time, not at bind time, so it
        // reports the row's current position and latest item; clean removes the listener when the
        // view is recycled.
        itemView.setOnClickListener { callback.rowClick(itemView, adapterPosition, this.item) }
    }

    override fun clean() {
        itemView.setOnClickListener(null)
    }
}
