package com.vallazo.licenses.presentation.feature.owner.presenter

import androidx.appcompat.app.AppCompatActivity
import com.vallazo.licenses.presentation.feature.BaseContract
import javax.inject.Inject

/**
 * An activity that owns its injected presenter and cleans it up when it ends.
 */
abstract class PresenterOwnerActivity<P : BaseContract.Presenter<*>> : AppCompatActivity() {

    @Inject
    lateinit var presenter: P

    override fun onDestroy() {
        presenter.cleanUp()
        super.onDestroy()
    }
}
