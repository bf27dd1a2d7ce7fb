/*
 * Gives a fragment the presenter lifecycle: the presenter is bound and started on every onStart
 * and cleaned up when the view is destroyed, so a rebuilt view gets the presenter started again.
 */
package com.velvivia.consumervpn.presentation.owner.presenter

import androidx.fragment.app.Fragment

import com.velvivia.consumervpn.presentation.features.BaseContract

import javax.inject.Inject

/**
 * A fragment that owns its injected presenter, as PresenterOwnerActivity does.
 */
abstract class PresenterOwnerFragment<P : BaseContract.Presenter<*>> : Fragment() {

    @Inject
    lateinit var presenter: P

    abstract fun bindPresenter()

    override fun onStart() {
        super.onStart()
        bindPresenter()
        presenter.start()
    }

    override fun onDestroyView() {
        presenter.cleanUp()
        super.onDestroyView()
    }
}
