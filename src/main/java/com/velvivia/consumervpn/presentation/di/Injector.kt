/*
 * Holds the dependency graphs. App calls install once to build and store the app component. Each
 * activity then calls initViewComponent, which takes the presentation component from the
 * activity's ViewModel, creating it from the app component on first use. It then returns a new
 * view component bound to the current activity instance.
 */
package com.velvivia.consumervpn.presentation.di

import android.annotation.SuppressLint
import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.velvivia.consumervpn.presentation.di.component.ApplicationComponent
import com.velvivia.consumervpn.presentation.di.component.DaggerApplicationComponent
import com.velvivia.consumervpn.presentation.di.component.PresentationComponent
import com.velvivia.consumervpn.presentation.di.component.ViewComponent
import com.velvivia.consumervpn.presentation.di.module.ActivityModule
import com.velvivia.consumervpn.presentation.di.module.AppModule

/**
 * Holds the app's component, built by the App, and one presentation component per activity, kept
 * in the activity's ViewModel so its presenters outlive a rotation.
 */
@SuppressLint("StaticFieldLeak")
object Injector {

    /**
     * Null until install runs. As a JVM field, Java code reads it directly.
     */
    @JvmField
    var applicationComponent: ApplicationComponent? = null

    /**
     * Returns null before install.
     */
    @JvmStatic
    fun getApplicationComponent(): ApplicationComponent? = applicationComponent

    /**
     * AppModule gets no apiHost here, so the VPN API address comes from the string resources.
     */
    fun install(application: Application): ApplicationComponent =
        DaggerApplicationComponent.builder().appModule(AppModule(application)).build().also { applicationComponent = it }

    fun initViewComponent(activity: AppCompatActivity): ViewComponent {
        // The ViewModel store hands back the same holder across a rotation and clears it once the
        // activity finishes for good.
        val holder = ViewModelProviders.of(activity).get(PresentationHolder::class.java)
        // On the first call for an activity the child component is created and stored. Later
        // calls, including after a rotation, reuse it, so @PerPresentation presenters stay the
        // same. The call throws if install has not run.
        val component = holder.component ?: applicationComponent?.presenterComponent?.also { holder.component = it }
            ?: throw IllegalStateException("The application component is not installed")
        // A new view component on every call, so the Activity it provides is always the current
        // instance.
        return component.plus(ActivityModule(activity))
    }

    class PresentationHolder : ViewModel() {
        var component: PresentationComponent? = null
    }
}
