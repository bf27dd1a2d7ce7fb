/*
 * Forwards each About click to the matching view call and maps both link failures to one
 * not-supported message; each call is skipped while no view is bound.
 */
package com.velvivia.consumervpn.presentation.features.about

import androidx.annotation.CallSuper

class AboutPresenter : AboutContract.Presenter {
  /**
   * Null until bind, and null again after unbind or cleanUp.
   */
  override var view: AboutContract.View? = null


  override fun bind(view: AboutContract.View) {
    super.bind(view)
  }

  override fun start() {
  }

  override fun onAboutMoreClick() {
    view?.showAbout()
  }

  override fun onOpenAboutNotSupported() {
    view?.showExternalLinksNotSupportedMessage()
  }

  override fun onOpenSupportNotSupported() {
    view?.showExternalLinksNotSupportedMessage()
  }

  override fun onSupportClick() {
    view?.showSupport()
  }

  override fun unbind() {
    super.unbind()
  }

  @CallSuper
  override fun cleanUp() {
    super.cleanUp()
  }
}
