package com.velvivia.consumervpn.presentation.util

import android.net.Uri
import android.util.DisplayMetrics

import com.facebook.drawee.view.SimpleDraweeView
import com.velvivia.consumervpn.BuildConfig
import com.velvivia.consumervpn.R

/**
 * Shows a country's flag from the flags host, in the size the screen density asks for; the
 * placeholder shows while it loads or when it can't.
 */
fun setCountryFlag(view: SimpleDraweeView, countryCode: String) {
    val density = when {
        view.getDensity() >= DisplayMetrics.DENSITY_XHIGH -> FlagResDensity.HIGH
        view.getDensity() >= DisplayMetrics.DENSITY_HIGH -> FlagResDensity.MEDIUM
        else -> FlagResDensity.LOW
    }
    view.hierarchy.setPlaceholderImage(R.drawable.ic_flag_placeholder)
    view.hierarchy.setFailureImage(R.drawable.ic_flag_placeholder)
    view.setImageCacheStrategy(Uri.parse(BuildConfig.FLAGS_HOSTNAME + density.densityText + countryCode.lowercase() + ".png"))
}
