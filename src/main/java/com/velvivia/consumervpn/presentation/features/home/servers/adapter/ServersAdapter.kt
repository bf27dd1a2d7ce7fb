/*
 * Maps rows to two holder kinds and rebinds everything whenever rows is replaced.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The locations list: Fastest, the countries, and the cities of an opened country under it.
 */
class ServersAdapter(private val callback: RowCallback) : RecyclerView.Adapter<ServerViewHolder<ServerRowItem>>() {

    var rows: List<ServerRowItem> = emptyList()
        set(value) {
            field = value
            // Every row is rebound, because selection and expansion flags may have changed on the
            // same row objects.
            notifyDataSetChanged()
        }

    override fun getItemCount() = rows.size

    /**
     * Type 1 is a city row; the Fastest row and country rows share type 0 and the country holder.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is ServerCityRow) 1 else 0

    /**
     * The cast lets both holder kinds be returned as one holder type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        (if (viewType == 1) ServerCityTextViewHolder(parent) else ServerCountryViewHolder(parent)) as ServerViewHolder<ServerRowItem>

    override fun onBindViewHolder(holder: ServerViewHolder<ServerRowItem>, position: Int) = holder.bind(rows[position], callback)

    override fun onViewRecycled(holder: ServerViewHolder<ServerRowItem>) = holder.clean()
}
