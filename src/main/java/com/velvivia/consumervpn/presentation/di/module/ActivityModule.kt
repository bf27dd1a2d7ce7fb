/*
 * Provides the activity a view component was made for, and a navigator built around that activity.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Activity

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    fun providesActivity(): Activity = activity

    /**
     * Unscoped, so each injection gets a new FeatureNavigator for the same activity.
     */
    @Provides
    fun providesFeatureNavigator(activity: Activity): FeatureNavigator = FeatureNavigator(activity)
}
