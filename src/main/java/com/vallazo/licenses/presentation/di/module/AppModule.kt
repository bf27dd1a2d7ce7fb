/*
 * Exposes the Application passed in to every binding in the root graph.
 */
package com.vallazo.licenses.presentation.di.module

import android.app.Application
import dagger.Module
import dagger.Provides

@Module
class AppModule(private val application: Application) {
    @Provides
    fun providesApplication(): Application = application
}
