/*
 * Gives a preference screen the same presenter lifecycle, cleaning up in onDestroyView. Subclasses
 * must inject the presenter before onStart, as the settings screen does in onCreatePreferences.
 */
package com.velvivia.consumervpn.presentation.owner.presenter

import androidx.preference.PreferenceFragmentCompat

import com.velvivia.consumervpn.presentation.features.BaseContract

import javax.inject.Inject

/**
 * A preference screen that owns its injected presenter, as PresenterOwnerActivity does.
 */
abstract class PresenterOwnerPreferenceFragment<P : BaseContract.Presenter<*>> : PreferenceFragmentCompat() {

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
