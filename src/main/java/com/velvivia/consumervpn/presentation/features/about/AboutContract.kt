/*
 * Declares both sides of the About screen: the presenter receives clicks and link-failure reports,
 * and it answers through the view's show methods.
 */
package com.velvivia.consumervpn.presentation.features.about

import com.velvivia.consumervpn.presentation.features.BaseContract

interface AboutContract {

  interface View : BaseContract.View {
    fun showAbout()
    fun showSupport()
    fun showExternalLinksNotSupportedMessage()
  }

  interface Presenter : BaseContract.Presenter<View> {
    fun onAboutMoreClick()
    fun onSupportClick()
    fun onOpenSupportNotSupported()
    fun onOpenAboutNotSupported()
  }
}
