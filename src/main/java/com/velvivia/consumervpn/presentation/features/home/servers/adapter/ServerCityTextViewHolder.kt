/*
 * Binds a ServerCityRow into a row that shows only the city name, styling it by selection state
 * and forwarding throttled taps to the callback. The steps run in this order: store the item,
 * choose colour, font and elevation, apply them, then subscribe to clicks. clean disposes the
 * subscription.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.jakewharton.rxbinding3.view.clicks
import com.velvivia.consumervpn.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

class ServerCityTextViewHolder(parent: ViewGroup) :
    ServerViewHolder<ServerCityRow>(parent, R.layout.view_servers_item_row_city) {

    override lateinit var item: ServerCityRow

    private var rowClickDisposable: Disposable = Disposables.disposed() // gets replaced in bind

    override fun bind(item: ServerCityRow, callback: RowCallback) {
        this.item = item
        val rowCityTextColor: Int
        val rowCityFont: Typeface?
        val rowElevation: Float

        // Selected rows get bold text and an elevation of 8. The else branch resets to regular
        // text and 0, because a recycled view otherwise keeps its previous styling.
        if (item.isSelected) {
            rowCityTextColor = ContextCompat.getColor(itemView.context, R.color.server_location_selected_text_color)
            rowCityFont = ResourcesCompat.getFont(itemView.context, R.font.roboto_bold)
            rowElevation = 8f
        } else {
            rowCityTextColor = ContextCompat.getColor(itemView.context, R.color.server_location_text_color)
            rowCityFont = ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
            rowElevation = 0f
        }

        ViewCompat.setElevation(itemView, rowElevation)
        itemView.findViewById<TextView>(R.id.cityName).text = item.location.city
        itemView.findViewById<TextView>(R.id.cityName).setTextColor(rowCityTextColor)
        itemView.findViewById<TextView>(R.id.cityName).typeface = rowCityFont

        // Only one click per 500 ms window gets through. The callback reads this.item and
        // adapterPosition at click time.
        rowClickDisposable = itemView.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback.rowClick(itemView, adapterPosition, this.item)
            }
    }

    override fun clean() {
        rowClickDisposable.dispose()
    }
}
