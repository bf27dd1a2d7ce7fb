/*
 * Drives the consent screen. start and every checkbox change set the button and error view from
 * the checkbox, and only unchecks are logged. Get Started stores acceptance through the repository
 * before asking the view to open login. All view calls go through the nullable view, so events
 * that arrive while it is null do nothing, and cleanUp disposes any pending store.
 */
package com.velvivia.consumervpn.presentation.features.privacy

import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.domain.repository.RavAccountRepository
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import com.velvivia.consumervpn.presentation.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class PrivacyPresenter(
    private val accountRepository: RavAccountRepository,
    private val analyticsService: AnalyticsService,
    private val schedulerProvider: SchedulerProvider
) : PrivacyContract.Presenter {

    override var view: PrivacyContract.View? = null
    /**
     * Holds pending acceptance-store subscriptions until cleanUp clears them.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()


    override fun bind(view: PrivacyContract.View) {
        super.bind(view)
    }

    override fun start() {
        // For example, a restored checked box gives an enabled button and a hidden error.
        updateUIState()
    }

    override fun unbind() {
        super.unbind()
    }

    override fun cleanUp() {
        disposables.clear()
        super.cleanUp()
    }

    override fun onGetStartedClick() {
        analyticsService.reportUI(
            EventData.Builder()
                .eventName(EventKey.Name.UI_ACTION)
                .action(EventKey.Action.CLICK)
                .screenComponentName(EventKey.ScreenComponent.GET_STARTED_BUTTON)
                .screenId(EventKey.ScreenId.VPN_CONSENT)
                .build()
        )

        // With the box unchecked, the click is still reported but nothing is stored. Comparing
        // with == true also treats a null view as unchecked.
        if (view?.isPrivacyCheckboxChecked() == true) {
            // Login opens only after the accepted flag is stored; a failed store keeps the screen.
            // The view is read again on completion, so an unbound view gets no navigation.
            disposables.add(accountRepository.setPrivacyAccepted(true)
                .doOnComplete { view?.navigateToLogin() }
                .subscribe({}, { Timber.e(it, "Error storing the privacy acceptance") }))
        }
    }

    override fun onChangePrivacyCheckedState(isChecked: Boolean) {
        // false disables the button and shows the error, and true does the reverse.
        view?.updateStartButtonState(isChecked)
        view?.updateErrorViewVisibility(!isChecked)

        // Only unchecking is reported, never checking.
        if (!isChecked) {
            analyticsService.reportUI(
                EventData.Builder()
                    .eventName(EventKey.Name.UI_ACTION)
                    .action(EventKey.Action.UNCHECKED)
                    .screenComponentName(EventKey.ScreenComponent.CONSENT_CHECKBOX)
                    .screenId(EventKey.ScreenId.VPN_CONSENT)
                    .build()
            )
        }
    }

    private fun updateUIState() {
        // A null view counts as unchecked, although the run block below then does nothing anyway.
        val isChecked = view?.isPrivacyCheckboxChecked() ?: false

        view?.run {
            updateStartButtonState(isChecked)
            updateErrorViewVisibility(!isChecked)
        }
    }

    override fun onTermsClick() {
        view?.navigateToTerms()
    }

    override fun onPrivacyClick() {
        view?.navigateToPrivacy()
    }

    /**
     * Shared by the terms and privacy paths, so both give the same message.
     */
    override fun onOpenTermsNotSupported() {
        view?.showExternalLinksNotSupportedMessage()
    }
}
