/*
 * Defines the two sides of the consent screen. The view offers display, navigation and
 * checkbox-reading operations, and the presenter receives user events and drives the view through
 * them.
 */
package com.velvivia.consumervpn.presentation.features.privacy

import com.velvivia.consumervpn.presentation.features.BaseContract

interface PrivacyContract {
    interface View : BaseContract.View {
        fun navigateToLogin()
        fun updateErrorViewVisibility(isVisible: Boolean)
        fun updateStartButtonState(isEnabled: Boolean)
        /**
         * Lets the presenter read the checkbox state on demand instead of tracking it.
         */
        fun isPrivacyCheckboxChecked(): Boolean
        fun navigateToTerms()
        fun navigateToPrivacy()
        fun showExternalLinksNotSupportedMessage()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onGetStartedClick()
        fun onChangePrivacyCheckedState(isChecked: Boolean)
        fun onTermsClick()
        fun onPrivacyClick()
        fun onOpenTermsNotSupported()
    }
}
