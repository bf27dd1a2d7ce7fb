/*
 * Shows the consent screen and forwards each user action to the presenter: the checkbox, the Get
 * Started button and the two text links. It then carries out the presenter's requests to change
 * views or navigate. The description and the terms text are built from format strings with spans.
 * The two link spans call back into the presenter, which chooses between the terms and privacy
 * views. Injection in onCreate has to come before the analytics report, because that report reads
 * an injected field.
 */
package com.velvivia.consumervpn.presentation.features.privacy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity
import com.velvivia.consumervpn.presentation.util.bindView
import com.velvivia.consumervpn.presentation.util.clicksThrottleFirst
import com.velvivia.consumervpn.presentation.util.formatWithSpan
import com.velvivia.consumervpn.presentation.util.getBold
import com.velvivia.consumervpn.presentation.util.getLinkSpan

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PrivacyActivity : PresenterOwnerActivity<PrivacyContract.Presenter>(), PrivacyContract.View {

    /**
     * Holds the Get Started click subscription so that onDestroy can clear it, after which the
     * button no longer reaches the presenter.
     */
    private val clickDisposables = CompositeDisposable()

    private val btnPrivacyGetStarted: View by bindView(R.id.btnPrivacyGetStarted)
    private val tvPrivacyDescription: TextView by bindView(R.id.tvPrivacyDescription)
    private val tvPrivacyLinks: TextView by bindView(R.id.tvPrivacyLinks)
    private val chbPrivacy: CheckBox by bindView(R.id.chbPrivacy)
    private val tvPrivacyError: View by bindView(R.id.tvPrivacyError)

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var featureNavigator: FeatureNavigator


    override fun bindPresenter() {
        presenter.bind(this)
    }

    private fun initListeners() {
        clickDisposables.add(btnPrivacyGetStarted.clicksThrottleFirst { presenter.onGetStartedClick() })
        // Every toggle goes to the presenter, which enables the button and shows or hides the
        // error to match the new state.
        chbPrivacy.setOnCheckedChangeListener { _, checked ->
            presenter.onChangePrivacyCheckedState(checked)
        }
    }

    private fun initViews() {
        // LinkMovementMethod lets clickable spans in the text react to taps. Without it the links
        // would render but do nothing.
        tvPrivacyDescription.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacyDescription.text = getString(R.string.protects_your_privacy)
            .formatWithSpan(getString(R.string.app_name).getBold())

        tvPrivacyLinks.movementMethod = LinkMovementMethod.getInstance()
        // The format string gets the plain app name plus two link spans, and each span calls its
        // presenter handler when tapped.
        tvPrivacyLinks.text = getString(R.string.you_confirm_terms).formatWithSpan(
            getString(R.string.app_name),
            getString(R.string.terms_of_use).getLinkSpan(this, {
                presenter.onTermsClick()
            }),
            getString(R.string.privacy_policy).getLinkSpan(this, {
                presenter.onPrivacyClick()
            })
        )
    }

    override fun navigateToLogin() {
        featureNavigator.navigateToLogin()
        // Finishing removes the consent screen, so going back from login does not return here.
        finish()
    }

    override fun updateStartButtonState(isEnabled: Boolean) {
        btnPrivacyGetStarted.isEnabled = isEnabled
    }

    override fun updateErrorViewVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden error takes no layout space.
        tvPrivacyError.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The presenter reads the checkbox here to decide on navigation and to set the initial button
     * and error state.
     */
    override fun isPrivacyCheckboxChecked(): Boolean {
        return chbPrivacy.isChecked
    }

    override fun navigateToTerms() {
        // The lambda gives control back to the presenter through onOpenTermsNotSupported, which
        // ends in the toast below.
        featureNavigator.navigateToTerms {
            presenter.onOpenTermsNotSupported()
        }
    }

    override fun navigateToPrivacy() {
        featureNavigator.navigateToPrivacyView {
            // Uses the same onOpenTermsNotSupported hook as terms, so both links show the same
            // message.
            presenter.onOpenTermsNotSupported()
        }
    }

    override fun showExternalLinksNotSupportedMessage() {
        Toast.makeText(this, getString(R.string.error_links_not_supported), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        // analyticsService and featureNavigator are lateinit, so they must be injected before they
        // are read. Reading them earlier throws UninitializedPropertyAccessException.
        Injector.initViewComponent(this).inject(this)

        initViews()
        initListeners()

        // Runs on every onCreate, so a recreated activity, such as after rotation, reports another
        // impression.
        analyticsService.reportUI(
            EventData.Builder()
                .eventName(EventKey.Name.UI_ACTION)
                .action(EventKey.Action.IMPRESSION)
                .screenId(EventKey.ScreenId.VPN_CONSENT)
                .build()
        )
    }

    override fun onDestroy() {
        // Clearing before super stops throttled clicks from reaching the presenter while the
        // activity is being torn down.
        clickDisposables.clear()
        super.onDestroy()
    }
}
