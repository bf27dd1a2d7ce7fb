/*
 * Loads all stored software licenses and gives subscribers either a non-empty list or a
 * NoSoftwareLicenseStoredFailure.
 */
package com.vallazo.licenses.application.interactor

import com.vallazo.licenses.application.interactor.ObtainSoftwareLicensesContract.NoSoftwareLicenseStoredFailure
import com.vallazo.licenses.application.repository.SoftwareLicenseeRepository
import com.vallazo.licenses.application.value.SoftwareLicense
import io.reactivex.Single

class ObtainSoftwareLicensesInteractor(private val softwareLicenseeRepository: SoftwareLicenseeRepository) :
    ObtainSoftwareLicensesContract.Interactor {
    override fun execute(): Single<List<SoftwareLicense>> = softwareLicenseeRepository
        .getAllSoftwareLicenses()
        .switchIfEmpty(Single.error(NoSoftwareLicenseStoredFailure()))
        .flatMap {
            // A list that is present but has no entries is treated the same as having nothing
            // stored.
            if (it.isEmpty())
                Single.error(NoSoftwareLicenseStoredFailure())
            else
                Single.just(it)
        }
}
