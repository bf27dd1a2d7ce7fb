package com.velvivia.consumervpn.presentation.features.about

/**
 * Click delay in milliseconds; 500 is half a second.
 */
private const val CLICK_DELAY_MILLISECONDS: Long = 500
