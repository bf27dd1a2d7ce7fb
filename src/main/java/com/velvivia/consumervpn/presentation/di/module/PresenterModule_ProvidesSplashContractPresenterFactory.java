/*
 * Supplies the SplashContract.Presenter from a scheduler, the user authentication service, startup
 * status and the account repository. get() resolves the four providers in that order and passes
 * them to the static proxy, which calls the PresenterModule's providesSplashContractPresenter and
 * rejects null. It shares its StartupStatus type with the home factory and its
 * RavAccountRepository type with the privacy factory; whether the instances are shared is up to
 * the providers supplied.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.RavAccountRepository;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.presentation.features.splash.SplashContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.StartupStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesSplashContractPresenterFactory implements Factory<SplashContract.Presenter> {
  private final PresenterModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  private final Provider<StartupStatus> startupStatusProvider;

  /**
   * Provider of RavAccountRepository; the repository factory in this package builds that type from
   * an Application, SharedPreferences and Gson.
   */
  private final Provider<RavAccountRepository> accountRepositoryProvider;

  /**
   * Stores all five references as given, with no checks.
   */
  public PresenterModule_ProvidesSplashContractPresenterFactory(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<StartupStatus> startupStatusProvider,
      Provider<RavAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.startupStatusProvider = startupStatusProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // Each call re-reads all four providers and re-invokes the module, since this factory keeps no
    // presenter.
    return proxyProvidesSplashContractPresenter(module, schedulerProvider.get(), userAuthenticationServiceProvider.get(), startupStatusProvider.get(), accountRepositoryProvider.get());
  }

  public static PresenterModule_ProvidesSplashContractPresenterFactory create(
      PresenterModule module, Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<StartupStatus> startupStatusProvider,
      Provider<RavAccountRepository> accountRepositoryProvider) {
    return new PresenterModule_ProvidesSplashContractPresenterFactory(module, schedulerProvider, userAuthenticationServiceProvider, startupStatusProvider, accountRepositoryProvider);
  }

  public static SplashContract.Presenter proxyProvidesSplashContractPresenter(PresenterModule instance,
      SchedulerProvider schedulerProvider,
      UserAuthenticationService userAuthenticationService, StartupStatus startupStatus,
      RavAccountRepository accountRepository) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(instance.providesSplashContractPresenter(schedulerProvider, userAuthenticationService, startupStatus, accountRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
