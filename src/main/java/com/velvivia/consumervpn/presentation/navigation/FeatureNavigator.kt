/*
 * Starts the app's screens and opens its web pages from the one activity it wraps. Screens go
 * through open, which starts an explicit intent and, for Login and Home, clears the task first.
 * Links go through openLink, which reads the URL from a string resource and starts an ACTION_VIEW
 * intent. When no installed app can handle the link, the caller's onNotSupported runs instead.
 */
package com.velvivia.consumervpn.presentation.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.features.about.AboutActivity
import com.velvivia.consumervpn.presentation.features.home.HomeActivity
import com.velvivia.consumervpn.presentation.features.login.LoginActivity
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyActivity
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity

/**
 * Opens the app's screens and its web links; a link no app can open calls its not-supported
 * callback.
 */
class FeatureNavigator(private val activity: Activity) {

    private fun open(screen: Class<out Activity>, clearTask: Boolean = false) {
        val intent = Intent(activity, screen)
        // Together these flags finish every activity in the current task before the new screen
        // starts, so Back from Login or Home leaves the app.
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /**
     * url is a string resource id; it is resolved to its text only when the link is opened.
     */
    private fun openLink(url: Int, onNotSupported: () -> Unit) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))))
        } catch (e: ActivityNotFoundException) {
            // Only the no-handler case is caught; any other exception from startActivity
            // propagates to the caller.
            onNotSupported()
        }
    }

    fun navigateToPrivacy() = open(PrivacyActivity::class.java)

    fun navigateToLogin() = open(LoginActivity::class.java, true)

    fun navigateToHome() = open(HomeActivity::class.java, true)

    fun navigateToAbout() = open(AboutActivity::class.java)

    fun navigateToContactSupport() = open(ContactSupportActivity::class.java)

    fun navigateToSoftwareLicenses() = open(SoftwareLicensesActivity::class.java)

    fun navigateToTerms(onNotSupported: () -> Unit) = openLink(R.string.url_terms, onNotSupported)

    fun navigateToPrivacyView(onNotSupported: () -> Unit) = openLink(R.string.url_privacy, onNotSupported)

    fun navigateToSignUp(onNotSupported: () -> Unit) = openLink(R.string.url_sign_up, onNotSupported)

    fun navigateToForgotPassword(onNotSupported: () -> Unit) = openLink(R.string.url_forgot_password, onNotSupported)

    fun navigateToAboutLink(onNotSupported: () -> Unit) = openLink(R.string.url_about, onNotSupported)

    fun navigateToSupportLink(onNotSupported: () -> Unit) = openLink(R.string.url_support, onNotSupported)
}
