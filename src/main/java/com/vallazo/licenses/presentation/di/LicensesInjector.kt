/*
 * Holds the licenses module's dependency graph as a process-wide singleton. install must run
 * first, to build the application component from the Application and the input locator. Until
 * then, the output getter yields null and the view getter throws. Each view component is built for
 * one activity from a presenter component cached in a ViewModel, with an ActivityModule added for
 * that activity.
 */
package com.vallazo.licenses.presentation.di

import android.annotation.SuppressLint
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.vallazo.licenses.implementation.input.LicensesInputLocator
import com.vallazo.licenses.presentation.di.component.ApplicationComponent
import com.vallazo.licenses.presentation.di.component.DaggerApplicationComponent
import com.vallazo.licenses.presentation.di.component.OutputComponent
import com.vallazo.licenses.presentation.di.component.ViewComponent
import com.vallazo.licenses.presentation.di.module.ActivityModule
import com.vallazo.licenses.presentation.di.module.AppModule
import com.vallazo.licenses.presentation.di.module.InputModule

@SuppressLint("StaticFieldLeak")
enum class LicensesInjector {
    INSTANCE;

    /**
     * Null until install runs. Each install call replaces it.
     */
    var applicationComponent: ApplicationComponent? = null

    internal fun initOutputComponent(): OutputComponent? = applicationComponent?.outputComponent

    fun initViewComponent(context: AppCompatActivity): ViewComponent =
        LifecycleAwarePresentationComponent.create(context).let { state ->
            if (state.component == null) state.component = applicationComponent?.presenterComponent
            state.component?.plus(ActivityModule(context))
        } ?: throw IllegalArgumentException("Trying to create dagger components with a destroyed Application/ComponentHolder.")

    fun install(app: Application, inputLocator: LicensesInputLocator) {
        applicationComponent = DaggerApplicationComponent.builder()
            .appModule(AppModule(app))
            .inputModule(InputModule(inputLocator))
            .build()
    }
}
