package com.velvivia.consumervpn.presentation.util

import java.util.TimeZone

/** When the client made the event, in epoch milliseconds. */
fun clientCreatedTime(): Long = System.currentTimeMillis()

/** The device's offset from UTC now, in minutes. */
fun getUTCOffset(): Long = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000L
