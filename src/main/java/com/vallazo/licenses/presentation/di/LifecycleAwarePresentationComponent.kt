/*
 * Keeps a presentation component in a ViewModel scoped to one activity. The same instance is
 * returned across recreations of that activity until the ViewModel is cleared.
 */
package com.vallazo.licenses.presentation.di

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.vallazo.licenses.presentation.di.component.PresentationComponent

internal class LifecycleAwarePresentationComponent : ViewModel() {

    var component: PresentationComponent? = null

    public override fun onCleared() {
        // Drops the cached component when the activity's scope ends.
        component = null
        super.onCleared()
    }

    companion object {

        /**
         * Returns the activity's existing instance, or creates one on first use.
         */
        fun <C : AppCompatActivity> create(context: C): LifecycleAwarePresentationComponent =
            ViewModelProviders.of(context)
                .get(LifecycleAwarePresentationComponent::class.java)
    }
}
