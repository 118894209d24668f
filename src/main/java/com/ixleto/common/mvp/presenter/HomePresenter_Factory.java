/*
 * Builds HomePresenter instances for dependency injection. get() pulls a model and a view from the
 * providers and constructs the presenter. It then runs the members injector on the presenter
 * before returning it. create is a static shortcut for the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.home.contact.IHomeModel;
import com.ixleto.common.mvp.view.IHomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<IHomeModel> iHomeImpProvider;
  private final Provider<IHomeView> iHomeViewProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<IHomeModel> iHomeImpProvider,
      Provider<IHomeView> iHomeViewProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert iHomeImpProvider != null;
    this.iHomeImpProvider = iHomeImpProvider;
    assert iHomeViewProvider != null;
    this.iHomeViewProvider = iHomeViewProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(iHomeImpProvider.get(), iHomeViewProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<IHomeModel> iHomeImpProvider,
      Provider<IHomeView> iHomeViewProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, iHomeImpProvider, iHomeViewProvider);
  }
}
