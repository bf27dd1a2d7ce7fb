/*
 * Base for location row holders: inflates the given layout against the parent without attaching
 * it, because RecyclerView attaches holders itself, and makes subclasses bind an item with a
 * callback and clean up on recycling.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A locations row: bound to its item, cleaned when recycled.
 */
abstract class ServerViewHolder<T : ServerRowItem>(parent: ViewGroup, @LayoutRes layout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    abstract var item: T

    abstract fun bind(item: T, callback: RowCallback)

    abstract fun clean()
}
