/*
 * Presenters hold a nullable view: bind stores it, and cleanUp clears it through unbind only while
 * one is held.
 */
package com.vallazo.licenses.presentation.feature

import androidx.annotation.CallSuper

interface BaseContract {

  interface View

  interface Presenter<VIEW> {
    var view: VIEW?

    fun start()

    fun bind(view: VIEW) {
      this.view = view
    }

    /**
     * Overrides must call this so the presenter drops its view.
     */
    @CallSuper
    fun cleanUp() {
      if (view != null) {
        unbind()
      }
    }

    fun unbind() {
      view = null
    }
  }

}
