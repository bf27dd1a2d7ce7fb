package com.vallazo.licenses.implementation.input

import com.vallazo.licenses.application.value.SoftwareLicense
import io.reactivex.Maybe

/**
 * What the app tells the module: the third-party components it uses and their licences.
 */
interface LicensesInputLocator {
    fun getSoftwareLicenses(): Maybe<List<SoftwareLicense>>
}
