/*
 * A child of the app component that keeps one instance of each presenter while the component
 * lives, and makes the view components for single activities.
 */
package com.velvivia.consumervpn.presentation.di.component

import com.velvivia.consumervpn.presentation.di.module.ActivityModule
import com.velvivia.consumervpn.presentation.di.module.PresenterModule
import com.velvivia.consumervpn.presentation.di.scope.PerPresentation

import dagger.Subcomponent

@PerPresentation
@Subcomponent(modules = [PresenterModule::class])
interface PresentationComponent {

    /**
     * Each call gives a new view component that sees these presenters and all app bindings.
     */
    fun plus(activityModule: ActivityModule): ViewComponent
}
