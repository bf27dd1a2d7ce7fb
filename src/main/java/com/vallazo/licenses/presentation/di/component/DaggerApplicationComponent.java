/*
 * Builds the license screens' object graph by calling each module's static provider method
 * directly. The input module's license list feeds the repository, the repository feeds the
 * interactor, and the interactor feeds the list presenter. Nothing is cached, so each request
 * walks the whole chain again. A Builder must receive an InputModule before build(). The
 * presentation component is an inner class so it can reach the outer getInteractor(), and its view
 * component is nested again so it can share the presentation component's PresenterModule.
 */
package com.vallazo.licenses.presentation.di.component;

import com.vallazo.licenses.application.interactor.ObtainSoftwareLicensesContract;
import com.vallazo.licenses.application.repository.SoftwareLicenseeRepository;
import com.vallazo.licenses.presentation.di.module.ActivityModule;
import com.vallazo.licenses.presentation.di.module.ActivityModule_ProvidesFeatureNavigatorFactory;
import com.vallazo.licenses.presentation.di.module.InputModule;
import com.vallazo.licenses.presentation.di.module.InputModule_ProvidesSoftwareLicensesListFactory;
import com.vallazo.licenses.presentation.di.module.InteractorModule;
import com.vallazo.licenses.presentation.di.module.InteractorModule_ProvidesObtainSoftwareLicensesInteractorFactory;
import com.vallazo.licenses.presentation.di.module.PresenterModule;
import com.vallazo.licenses.presentation.di.module.PresenterModule_ProvidesCustomWebViewPresenterFactory;
import com.vallazo.licenses.presentation.di.module.PresenterModule_ProvidesSoftwareLicensesListPresenterFactory;
import com.vallazo.licenses.presentation.di.module.RepositoryModule;
import com.vallazo.licenses.presentation.di.module.RepositoryModule_ProvidesSoftwareLicenseeRepositoryFactory;
import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity_MembersInjector;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesListContract;
import com.vallazo.licenses.presentation.feature.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Required module with no default; it supplies the Maybe of the license list at the start of the
   * chain.
   */
  private final InputModule inputModule;

  private final RepositoryModule repositoryModule;

  private final InteractorModule interactorModule;

  /**
   * Only Builder.build() calls this, and by then all three modules are non-null, either set by the
   * caller or defaulted.
   */
  private DaggerApplicationComponent(InteractorModule interactorModuleParam,
      RepositoryModule repositoryModuleParam, InputModule inputModuleParam) {
    this.inputModule = inputModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.interactorModule = interactorModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No result is cached here: each call goes back through getSoftwareLicenseeRepository() and the
   * input module, so whether objects are shared depends only on what the modules return.
   */
  private ObtainSoftwareLicensesContract.Interactor getInteractor() {
    return InteractorModule_ProvidesObtainSoftwareLicensesInteractorFactory.providesObtainSoftwareLicensesInteractor(interactorModule, getSoftwareLicenseeRepository());
  }

  private SoftwareLicenseeRepository getSoftwareLicenseeRepository() {
    // Gets the license list from the input module first and hands it to the repository module; a
    // null from either module ends in a NullPointerException from the factory's check.
    return RepositoryModule_ProvidesSoftwareLicenseeRepositoryFactory.providesSoftwareLicenseeRepository(repositoryModule,InputModule_ProvidesSoftwareLicensesListFactory.providesSoftwareLicensesList(inputModule));
  }

  @java.lang.Override
  public void setPresenterComponent(
      com.vallazo.licenses.presentation.di.component.PresentationComponent param0) {

  }

  @java.lang.Override
  public void setOutputComponent(
      com.vallazo.licenses.presentation.di.component.OutputComponent param0) {

  }

  /**
   * Returns a new OutputComponentImpl on each call rather than any stored instance.
   */
  @java.lang.Override
  public OutputComponent getOutputComponent() {
    return new DaggerApplicationComponent.OutputComponentImpl();
  }

  /**
   * Makes a new PresentationComponentImpl per call, each with its own PresenterModule, so
   * presenters from different calls come from different module instances.
   */
  @java.lang.Override
  public PresentationComponent getPresenterComponent() {
    return new DaggerApplicationComponent.PresentationComponentImpl();
  }

  public static final class Builder {
    private InputModule inputModule;

    private InteractorModule interactorModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Kept for callers that still pass an AppModule: a null argument throws, but the module is not
     * stored and plays no part in the graph.
     */
    @java.lang.Deprecated
    public Builder appModule(
        com.vallazo.licenses.presentation.di.module.AppModule appModuleParam) {
      // This method is deprecated.
      Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    /**
     * Fills in a default InteractorModule and RepositoryModule when none were given, then fails if
     * inputModule was never set, since it has no default; for example, builder().build() with no
     * inputModule throws, while builder().inputModule(m).build() succeeds.
     */
    public ApplicationComponent build() {
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(inputModule, com.vallazo.licenses.presentation.di.module.InputModule.class);
      return new DaggerApplicationComponent(interactorModule, repositoryModule, inputModule);
    }

    public Builder interactorModule(
        com.vallazo.licenses.presentation.di.module.InteractorModule interactorModuleParam) {
      // Null is rejected at once, so build() can only see null here when this setter was never
      // called.
      this.interactorModule = Preconditions.checkNotNull(interactorModuleParam);
      return this;
    }

    public Builder repositoryModule(
        com.vallazo.licenses.presentation.di.module.RepositoryModule repositoryModuleParam) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModuleParam);
      return this;
    }

    public Builder inputModule(com.vallazo.licenses.presentation.di.module.InputModule inputModuleParam) {
      this.inputModule = Preconditions.checkNotNull(inputModuleParam);
      return this;
    }
  }

  public final class OutputComponentImpl implements OutputComponent {
    private OutputComponentImpl() {
    }
  }

  public final class PresentationComponentImpl implements PresentationComponent {
    /**
     * Created once per presentation component and shared by every view component made from it
     * through plus().
     */
    private final PresenterModule presenterModule;

    private PresentationComponentImpl() {

      this.presenterModule = new PresenterModule();

    }

    /**
     * Each call yields a list presenter built on a fresh pass through getInteractor().
     */
    private SoftwareLicensesListContract.Presenter getPresenter() {
      return PresenterModule_ProvidesSoftwareLicensesListPresenterFactory.providesSoftwareLicensesListPresenter(presenterModule, getInteractor());
    }

    @java.lang.Override
    public ViewComponent plus(
        com.vallazo.licenses.presentation.di.module.ActivityModule activityModuleParam) {
      Preconditions.checkNotNull(activityModuleParam);
      // The activity module is bound to the new view component, whose injections also use this
      // presentation component's presenterModule.
      return new DaggerApplicationComponent.PresentationComponentImpl.ViewComponentImpl(activityModuleParam);
    }

    public final class ViewComponentImpl implements ViewComponent {
      private final ActivityModule activityModule;

      private ViewComponentImpl(ActivityModule activityModuleParam) {

        this.activityModule = activityModuleParam;


      }

      /**
       * The web-view presenter needs no interactor, so only presenterModule is consulted.
       */
      private CustomWebViewActivity injectCustomWebViewActivity(CustomWebViewActivity instance) {
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, PresenterModule_ProvidesCustomWebViewPresenterFactory.providesCustomWebViewPresenter(presenterModule));
        return instance;
      }

      /**
       * The presenter is set before the navigator; the navigator comes from the activity module
       * passed to plus(), so each view component can carry its own activity.
       */
      private SoftwareLicensesActivity injectSoftwareLicensesActivity(SoftwareLicensesActivity instance) {
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, getPresenter());
        SoftwareLicensesActivity_MembersInjector.injectFeatureNavigator(instance, ActivityModule_ProvidesFeatureNavigatorFactory.providesFeatureNavigator(activityModule));
        return instance;
      }

      @java.lang.Override
      public void inject(SoftwareLicensesActivity param0) {
        injectSoftwareLicensesActivity(param0);
      }

      @java.lang.Override
      public void inject(CustomWebViewActivity param0) {
        injectCustomWebViewActivity(param0);
      }
    }


  }
}
