/*
 * Binds a ServerCityRow into a row that shows a flag, the city name and a country line, and turns
 * taps into throttled row-click callbacks. bind stores the item, picks the background, colours,
 * fonts and elevation from item.isSelected, applies them to the views, and then subscribes to
 * clicks. clean disposes that subscription. The click handler reads the item field when the tap
 * arrives, so it reports whichever row was bound most recently.
 */
package com.velvivia.consumervpn.presentation.features.home.servers.adapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding3.view.clicks
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.util.setCountryFlag

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

class ServerCityCountryViewHolder(parent: ViewGroup) :
    ServerViewHolder<ServerCityRow>(parent, R.layout.view_servers_item_row_city_country) {

    /**
     * Assigned first thing in bind. Because it is lateinit, reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var item: ServerCityRow

    /**
     * Starts already disposed, so clean does nothing if it runs before any bind. bind assigns the
     * live click subscription.
     */
    private var rowClickDisposable: Disposable = Disposables.disposed() // gets replaced in bind

    override fun bind(item: ServerCityRow, callback: RowCallback) {
        this.item = item
        // All six style values are vals assigned once in each branch below, so the compiler forces
        // both branches to set every one of them.
        val rowLocationBackground: Drawable?
        val rowCityTextColor: Int
        val rowCountryTextColor: Int
        val rowCityFont: Typeface?
        val rowCountryFont: Typeface?
        val rowElevation: Float
        // The country name is inserted into the row_server_city_country_placeholder string
        // resource. This text is the same whether or not the row is selected.
        val rowCountryText =
            itemView.context.getString(
                R.string.row_server_city_country_placeholder, item.location.country
            )

        // Selected rows get the selected ripple, a bold city font and an elevation of 8. The else
        // branch resets to regular and light fonts, the white_60 country colour and no elevation.
        if (item.isSelected) {
            rowLocationBackground =
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_row_servers_selected_ripple)
            rowCityTextColor = ContextCompat.getColor(itemView.context, R.color.server_location_selected_text_color)
            rowCountryTextColor =
                ContextCompat.getColor(itemView.context, R.color.server_country_selected_text_color)
            // ResourcesCompat.getFont can return null, which is why the Typeface vals are
            // nullable.
            rowCityFont = ResourcesCompat.getFont(itemView.context, R.font.roboto_bold)
            rowCountryFont = ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
            rowElevation = 8f
        } else {
            rowLocationBackground =
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_row_servers_ripple)
            rowCityTextColor = ContextCompat.getColor(itemView.context, R.color.server_location_text_color)
            rowCountryTextColor = ContextCompat.getColor(itemView.context, R.color.white_60)
            rowCityFont = ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
            rowCountryFont = ResourcesCompat.getFont(itemView.context, R.font.roboto_light)
            rowElevation = 0f
        }

        // Elevation is set on every bind, so a recycled holder that last showed a selected row
        // drops back to 0.
        ViewCompat.setElevation(itemView, rowElevation)
        val flagImageView = itemView.findViewById<SimpleDraweeView>(R.id.countryFlagImageView)
        setCountryFlag(flagImageView, item.location.countryCode)
        itemView.findViewById<TextView>(R.id.cityTextView).text = item.location.city
        itemView.findViewById<TextView>(R.id.cityTextView).setTextColor(rowCityTextColor)
        itemView.findViewById<TextView>(R.id.cityTextView).typeface = rowCityFont
        itemView.findViewById<TextView>(R.id.countryTextView).text = rowCountryText
        itemView.findViewById<TextView>(R.id.countryTextView).setTextColor(rowCountryTextColor)
        itemView.findViewById<TextView>(R.id.countryTextView).typeface = rowCountryFont
        itemView.background = rowLocationBackground

        // throttleFirst delivers only the first click in each 500 ms window. For example, taps at
        // 0, 200 and 600 ms produce callbacks for 0 and 600.
        rowClickDisposable = itemView.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // adapterPosition and this.item are read when the click arrives, not when bind
                // ran.
                callback.rowClick(itemView, adapterPosition, this.item)
            }
    }

    /**
     * After this call, taps on itemView no longer reach the callback until bind subscribes again.
     */
    override fun clean() {
        rowClickDisposable.dispose()
    }
}
