package com.velvivia.consumervpn.presentation.owner.presenter

import androidx.appcompat.app.AppCompatActivity

import com.velvivia.consumervpn.presentation.features.BaseContract

import javax.inject.Inject

/**
 * An activity that owns its injected presenter: binds and starts it on start, cleans it up when
 * the activity ends. Subclasses inject in onCreate.
 */
abstract class PresenterOwnerActivity<P : BaseContract.Presenter<*>> : AppCompatActivity() {

    @Inject
    lateinit var presenter: P

    abstract fun bindPresenter()

    override fun onStart() {
        super.onStart()
        bindPresenter()
        presenter.start()
    }

    override fun onDestroy() {
        presenter.cleanUp()
        super.onDestroy()
    }
}
