/*
 * The innermost graph, made for one activity instance. It adds the Activity and a navigator to
 * what its parents provide, and fills the @Inject fields of the listed activities and fragments.
 */
package com.velvivia.consumervpn.presentation.di.component

import com.velvivia.consumervpn.presentation.di.module.ActivityModule
import com.velvivia.consumervpn.presentation.di.scope.PerView
import com.velvivia.consumervpn.presentation.features.about.AboutActivity
import com.velvivia.consumervpn.presentation.features.home.HomeActivity
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionFragment
import com.velvivia.consumervpn.presentation.features.home.servers.ServersFragment
import com.velvivia.consumervpn.presentation.features.login.LoginActivity
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyActivity
import com.velvivia.consumervpn.presentation.features.settings.SettingsPreferenceFragment
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity

import dagger.Subcomponent

/**
 * PerView bindings live as long as one view component, that is, one activity instance.
 */
@PerView
@Subcomponent(modules = [ActivityModule::class])
interface ViewComponent {

    /**
     * Only these nine types can be injected from this graph; a new screen or fragment needs its
     * own inject method here.
     */
    fun inject(splashActivity: SplashActivity)

    fun inject(loginActivity: LoginActivity)

    fun inject(homeActivity: HomeActivity)

    fun inject(connectionFragment: ConnectionFragment)

    fun inject(serversFragment: ServersFragment)

    fun inject(settingsFragment: SettingsPreferenceFragment)

    fun inject(aboutActivity: AboutActivity)

    fun inject(contactSupportActivity: ContactSupportActivity)

    fun inject(privacyActivity: PrivacyActivity)
}
