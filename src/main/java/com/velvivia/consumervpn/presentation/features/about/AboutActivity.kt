/*
 * Shows the About screen and wires three buttons: more-about and support go through the presenter,
 * which calls back showAbout or showSupport, while licences navigate directly. Each link opener
 * gets a callback that reports failure to the presenter, which answers with a short toast. The
 * navigator and analytics come from the view component injected in onCreate.
 */
package com.velvivia.consumervpn.presentation.features.about

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity

import javax.inject.Inject

private const val CLICK_DELAY_MILLISECONDS: Long = 500

/**
 * About the app: more about it and support on the web, and the third-party licences.
 */
class AboutActivity : PresenterOwnerActivity<AboutContract.Presenter>(), AboutContract.View {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Runs after setContentView and before the listeners are set, so the lateinit navigator
        // and analytics are assigned before any click reads them.
        Injector.initViewComponent(this).inject(this)
        // Only this button is reported to analytics, and the event is sent before the presenter
        // acts.
        findViewById<View>(R.id.btnAboutMore).setOnClickListener { report(EventKey.ScreenComponent.MORE_ABOUT_REASON_VPN_BUTTON); presenter.onAboutMoreClick() }
        findViewById<View>(R.id.btnAboutSupport).setOnClickListener { presenter.onSupportClick() }
        findViewById<View>(R.id.btnAboutLicenses).setOnClickListener { featureNavigator.navigateToSoftwareLicenses() }
    }

    /**
     * Builds a click event for the about screen, tagged with the given component name.
     */
    private fun report(component: String) = analyticsService.reportUI(EventData.Builder()
        .eventName(EventKey.Name.UI_ACTION).action(EventKey.Action.CLICK).screenId(EventKey.ScreenId.VPN_ABOUT)
        .screenComponentName(component).build())

    override fun bindPresenter() {
        presenter.bind(this)
    }

    override fun showAbout() = featureNavigator.navigateToAboutLink { presenter.onOpenAboutNotSupported() }

    override fun showSupport() = featureNavigator.navigateToSupportLink { presenter.onOpenSupportNotSupported() }

    override fun showExternalLinksNotSupportedMessage() =
        Toast.makeText(this, R.string.error_links_not_supported, Toast.LENGTH_SHORT).show()
}
