package com.vallazo.licenses.presentation.feature.owner.presenter

import androidx.fragment.app.Fragment
import com.vallazo.licenses.presentation.feature.BaseContract
import javax.inject.Inject

/**
 * A fragment that owns its injected presenter and cleans it up when its view ends.
 */
abstract class PresenterOwnerFragment<P : BaseContract.Presenter<*>> : Fragment() {

    @Inject
    lateinit var presenter: P

    override fun onDestroyView() {
        presenter.cleanUp()
        super.onDestroyView()
    }
}
