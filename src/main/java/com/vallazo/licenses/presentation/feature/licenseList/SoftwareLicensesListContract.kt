/*
 * Contract for the licence list: the view shows the list, an empty-state message or a load error;
 * the presenter needs only BaseContract's lifecycle.
 */
package com.vallazo.licenses.presentation.feature.licenseList

import com.vallazo.licenses.application.value.SoftwareLicense
import com.vallazo.licenses.presentation.feature.BaseContract

interface SoftwareLicensesListContract {

    interface View : BaseContract.View {
        fun showSoftwareLicenses(softwareLicenses: List<SoftwareLicense>)
        fun showNoSoftwareLicenses()
        fun showLoadError()
    }

    interface Presenter : BaseContract.Presenter<View>
}
