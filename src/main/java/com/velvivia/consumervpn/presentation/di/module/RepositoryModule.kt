/*
 * Supplies Dagger bindings for the credentials and connection-settings repositories, along with
 * the SharedPreferences and Gson objects they are built from. Named qualifiers keep the two Gson
 * configurations and the two preference sources apart. Credentials get a private preferences file
 * of their own and the plain Gson. Both settings repositories share the common preferences and
 * differ only in which Gson they receive.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velvivia.consumervpn.data.model.ServerLocationAdapter
import com.velvivia.consumervpn.data.repository.SharedPrefsConnectionRequestSettingsRepository
import com.velvivia.consumervpn.data.repository.SharedPrefsGeneralConnectionSettingsRepository
import com.velvivia.consumervpn.data.repository.UDIEncryptedSharedPrefsCredentialsRepository
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Named

/**
 * This serves as both the Dagger qualifier and the preferences file name. Renaming it points the
 * credentials repository at a new, empty file, so values saved under the old name stop being read.
 */
private const val CREDENTIALS_REPOSITORY_SHARED_PREFERENCES_NAMESPACE =
    "CREDENTIALS_REPOSITORY_SHARED_PREFERENCES"
/**
 * This is not private, so other classes can request the plain Gson with the same qualifier.
 */
const val DEFAULT_GSON = "DEFAULT_GSON"
private const val GSON_CONNECTION_REQUEST_SERIALIZER =
    "GSON_CONNECTION_REQUEST_SERIALIZER"

@Module
class RepositoryModule {

    /**
     * Within a process, Android returns the same SharedPreferences object for a given name, so
     * repeated provisions share one cached file.
     */
    @Provides
    @Named(CREDENTIALS_REPOSITORY_SHARED_PREFERENCES_NAMESPACE)
    fun providesCredentialsSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences(CREDENTIALS_REPOSITORY_SHARED_PREFERENCES_NAMESPACE, Context.MODE_PRIVATE)

    /**
     * Nothing here is scoped, so each injection of either Gson builds a new instance.
     */
    @Provides
    @Named(DEFAULT_GSON)
    fun providesDefaultGson(): Gson = Gson()

    /** Keeps the class of a chosen ServerLocation. */
    @Provides
    @Named(GSON_CONNECTION_REQUEST_SERIALIZER)
    fun providesConnectionRequestGson(): Gson =
        GsonBuilder().registerTypeAdapter(ServerLocation::class.java, ServerLocationAdapter()).create()

    @Provides
    fun providesCredentialsRepository(
        application: Application,
        @Named(CREDENTIALS_REPOSITORY_SHARED_PREFERENCES_NAMESPACE) preferences: SharedPreferences,
        @Named(DEFAULT_GSON) gson: Gson
    ): CredentialsRepository =
        UDIEncryptedSharedPrefsCredentialsRepository(application.packageName, preferences, gson, WeakReference(application))

    /**
     * Only this repository gets the adapter-registered Gson. The qualifier
     * "COMMON_SHARED_PREFERENCES" is a bare string literal, so it must match that binding's name
     * exactly.
     */
    @Provides
    fun providesConnectionRequestSettingsRepository(
        application: Application,
        @Named("COMMON_SHARED_PREFERENCES") preferences: SharedPreferences,
        @Named(GSON_CONNECTION_REQUEST_SERIALIZER) gson: Gson
    ): ConnectionRequestSettingsRepository =
        SharedPrefsConnectionRequestSettingsRepository(application.packageName, preferences, gson)

    @Provides
    fun providesGeneralConnectionSettingsRepository(
        application: Application,
        @Named("COMMON_SHARED_PREFERENCES") preferences: SharedPreferences,
        @Named(DEFAULT_GSON) gson: Gson
    ): GeneralConnectionSettingsRepository =
        SharedPrefsGeneralConnectionSettingsRepository(application.packageName, preferences, gson)
}
