/*
 * Provides RavAccountRepository as a RavSharedPrefAccountRepository, backed by the
 * COMMON_SHARED_PREFERENCES preferences and the DEFAULT_GSON Gson instance.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Application
import android.content.SharedPreferences

import com.google.gson.Gson
import com.velvivia.consumervpn.data.repository.RavSharedPrefAccountRepository
import com.velvivia.consumervpn.domain.repository.RavAccountRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class RavRepositoryModule {

    @Provides
    fun providesRavAccountRepository(
        application: Application,
        @Named("COMMON_SHARED_PREFERENCES") preferences: SharedPreferences,
        @Named(DEFAULT_GSON) gson: Gson
    ): RavAccountRepository {
        // The package name is the first constructor argument. Both @Named qualifiers must match
        // bindings elsewhere in the graph, or Dagger fails at compile time.
        return RavSharedPrefAccountRepository(
            application.packageName,
            preferences,
            gson
        )
    }
}
