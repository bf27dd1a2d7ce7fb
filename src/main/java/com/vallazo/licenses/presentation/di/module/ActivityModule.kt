/*
 * Binds one activity for a view graph, both as a plain Activity and through a FeatureNavigator
 * that starts screens from it.
 */
package com.vallazo.licenses.presentation.di.module

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.vallazo.licenses.presentation.navigation.FeatureNavigator
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: AppCompatActivity) {
    @Provides
    fun providesActivity(): Activity = activity

    @Provides
    fun providesFeatureNavigator(): FeatureNavigator = FeatureNavigator(activity)
}
