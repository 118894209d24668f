/*
 * Builds MainPresenter instances for the injector. The constructor keeps a members injector and
 * providers for the model and the view. Each get() asks both providers for a value, constructs a
 * new presenter from them, and runs the members injector on it before returning it. The static
 * create() method wires the same three pieces.
 */
package com.ixleto.parent.mvp.presenter;

import com.ixleto.parent.mvp.model.api.main.IMainModel;
import com.ixleto.parent.mvp.view.IMainView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<IMainModel> mainModelProvider;

  private final Provider<IMainView> mainViewProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<IMainModel> mainModelProvider,
      Provider<IMainView> mainViewProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert mainModelProvider != null;
    this.mainModelProvider = mainModelProvider;
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction comes first so the constructor gets its model and view, and member injection
    // then runs on the finished object.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(mainModelProvider.get(), mainViewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<IMainModel> mainModelProvider,
      Provider<IMainView> mainViewProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, mainModelProvider, mainViewProvider);
  }
}
