/*
 * The licence-loading use case: a Single of all licences, plus the failure signalled when none is
 * stored.
 */
package com.vallazo.licenses.application.interactor

import com.vallazo.licenses.application.failure.Failure
import com.vallazo.licenses.application.value.SoftwareLicense
import io.reactivex.Single

interface ObtainSoftwareLicensesContract {

    interface Interactor {
        fun execute(): Single<List<SoftwareLicense>>
    }

    /** No licence is known to the module. */
    class NoSoftwareLicenseStoredFailure : Failure()
}
