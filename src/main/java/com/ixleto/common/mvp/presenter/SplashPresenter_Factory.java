/*
 * Builds SplashPresenter instances for Dagger. Each get() call takes a fresh model and view from
 * the providers, builds the presenter through its @Inject constructor, then runs the members
 * injector on that instance and returns it. create is a static shortcut to the constructor. The
 * null checks are Java assert statements, so they run only when assertions are enabled.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.splash.contact.ISplashModel;
import com.ixleto.common.mvp.view.ISplashView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<ISplashModel> modelProvider;

  private final Provider<ISplashView> viewProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<ISplashModel> modelProvider,
      Provider<ISplashView> viewProvider) {
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    // Constructor injection runs first; member injection is then applied to the presenter that was
    // already built.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<ISplashModel> modelProvider,
      Provider<ISplashView> viewProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, modelProvider, viewProvider);
  }
}
