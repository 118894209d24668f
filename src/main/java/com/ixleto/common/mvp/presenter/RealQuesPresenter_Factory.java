/*
 * Creates RealQuesPresenter instances for dependency injection. Each get() takes a fresh model and
 * view from the providers and passes them to the constructor. It then runs the members injector on
 * the new presenter before returning it.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.realques.IRealQuesModel;
import com.ixleto.common.mvp.view.IRealQuesView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link RealQuesPresenter} instances.
 */
public final class RealQuesPresenter_Factory implements Factory<RealQuesPresenter> {
  private final MembersInjector<RealQuesPresenter> realQuesPresenterMembersInjector;

  private final Provider<IRealQuesModel> modelProvider;

  private final Provider<IRealQuesView> viewProvider;

  public RealQuesPresenter_Factory(
      MembersInjector<RealQuesPresenter> realQuesPresenterMembersInjector,
      Provider<IRealQuesModel> modelProvider,
      Provider<IRealQuesView> viewProvider) {
    // All three dependencies must be non-null, but these checks run only when Java assertions are
    // enabled.
    assert realQuesPresenterMembersInjector != null;
    this.realQuesPresenterMembersInjector = realQuesPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RealQuesPresenter get() {
    // Members are injected after construction, so the presenter already has its model and view
    // when injection runs.
    return MembersInjectors.injectMembers(
        realQuesPresenterMembersInjector,
        new RealQuesPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<RealQuesPresenter> create(
      MembersInjector<RealQuesPresenter> realQuesPresenterMembersInjector,
      Provider<IRealQuesModel> modelProvider,
      Provider<IRealQuesView> viewProvider) {
    return new RealQuesPresenter_Factory(realQuesPresenterMembersInjector, modelProvider, viewProvider);
  }
}
