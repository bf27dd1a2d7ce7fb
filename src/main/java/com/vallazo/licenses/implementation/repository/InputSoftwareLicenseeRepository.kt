/*
 * Repository backed by the Maybe the app supplies through InputModule; it adds no caching or
 * mapping.
 */
package com.vallazo.licenses.implementation.repository

import com.vallazo.licenses.application.repository.SoftwareLicenseeRepository
import com.vallazo.licenses.application.value.SoftwareLicense
import io.reactivex.Maybe

/**
 * The licences as the app's LicensesInputLocator hands them in.
 */
class InputSoftwareLicenseeRepository(private val softwareLicenses: Maybe<List<SoftwareLicense>>) : SoftwareLicenseeRepository {
    /**
     * Returns the one Maybe it was given, unchanged, on every call.
     */
    override fun getAllSoftwareLicenses(): Maybe<List<SoftwareLicense>> = softwareLicenses
}
