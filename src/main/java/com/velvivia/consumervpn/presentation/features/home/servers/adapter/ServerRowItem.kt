package com.velvivia.consumervpn.presentation.features.home.servers.adapter

/**
 * A row of the locations list.
 */
abstract class ServerRowItem {
    abstract var isSelected: Boolean
    abstract var isExpanded: Boolean
    abstract val id: Int
}

/**
 * The Fastest row.
 */
data class ServerFastestRow(override var isSelected: Boolean, override var isExpanded: Boolean = false) : ServerRowItem() {
    override val id: Int
        get() = 0
}
