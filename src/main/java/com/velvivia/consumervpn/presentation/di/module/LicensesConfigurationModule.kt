/*
 * Binds the licenses library's LicensesInputLocator to LocalLicensesInputLocator, built from the
 * Resources in the graph; no scope is declared, so each injection gets a new locator.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.content.res.Resources

import com.vallazo.licenses.implementation.input.LicensesInputLocator
import com.velvivia.consumervpn.presentation.di.provider.LocalLicensesInputLocator

import dagger.Module
import dagger.Provides

/**
 * Module to provide the app dependencies from licenses module.
 */
@Module
class LicensesConfigurationModule {

    @Provides
    fun providesLicensesInputLocator(resources: Resources): LicensesInputLocator {
        return LocalLicensesInputLocator(resources)
    }
}
