/*
 * The root Dagger graph, built from seven modules; each binding marked @PerApplication exists once
 * per component instance. It fills the @Inject fields of objects the system creates itself: the
 * receiver, the three workers and the App. It also hands out the child component for presenters.
 */
package com.velvivia.consumervpn.presentation.di.component

import com.velvivia.consumervpn.data.receivers.VpnReceiver
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker
import com.velvivia.consumervpn.data.worker.SubscriptionRefreshWorker
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker
import com.velvivia.consumervpn.presentation.App
import com.velvivia.consumervpn.presentation.di.module.AppModule
import com.velvivia.consumervpn.presentation.di.module.InteractorModule
import com.velvivia.consumervpn.presentation.di.module.LicensesConfigurationModule
import com.velvivia.consumervpn.presentation.di.module.RavRepositoryModule
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule
import com.velvivia.consumervpn.presentation.di.module.ServiceModule
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule
import com.velvivia.consumervpn.presentation.di.scope.PerApplication

import dagger.Component

@PerApplication
@Component(modules = [LicensesConfigurationModule::class, AppModule::class, ServiceModule::class,
    RepositoryModule::class, UDIGatewayModule::class, RavRepositoryModule::class, InteractorModule::class])
interface ApplicationComponent {

    /**
     * Each read gives a new PresentationComponent, because Dagger creates a fresh child on every
     * call. Injector therefore stores the one it gets.
     */
    var presenterComponent: PresentationComponent

    fun inject(vpnReceiver: VpnReceiver)

    fun inject(serversRefreshWorker: ServersRefreshWorker)

    fun inject(subscriptionRefreshWorker: SubscriptionRefreshWorker)

    fun inject(tokenRefreshWorker: TokenRefreshWorker)

    fun inject(app: App)
}
