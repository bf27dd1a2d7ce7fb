/*
 * Stand-in for the ad service that gives the device's advertising id, which is not rebuilt: this
 * device has no ad service, so there is no id.
 */
package com.taldedex.reasonevents.ads

import android.content.Context

object AdvertisingIdProvider {

    /** The advertising id, or null where the device has none. */
    fun getAdvertisingId(context: Context): String? = null
}
