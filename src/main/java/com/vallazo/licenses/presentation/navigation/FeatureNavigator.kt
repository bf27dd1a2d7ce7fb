/*
 * Starts the module's screens from the activity it was built with.
 */
package com.vallazo.licenses.presentation.navigation

import android.app.Activity
import android.content.Intent
import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity

/**
 * Opens the module's screens from an activity.
 */
class FeatureNavigator(private val activity: Activity) {
    fun openWebsite(url: String) {
        // Passes the URL under CustomWebViewActivity.EXTRA_URL, the key that screen reads.
        activity.startActivity(Intent(activity, CustomWebViewActivity::class.java).putExtra(CustomWebViewActivity.EXTRA_URL, url))
    }
}
