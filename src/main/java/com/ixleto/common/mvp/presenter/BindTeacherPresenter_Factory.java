/*
 * Dagger factory for BindTeacherPresenter: get() takes a model and a view from the stored
 * providers, builds the presenter with its @Inject constructor, runs the members injector on it
 * and returns it. The providers are asked on every call, so each get() yields a new presenter, not
 * a shared one.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixleto.common.mvp.view.IBindTeacherView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindTeacherPresenter_Factory
    implements Factory<BindTeacherPresenter> {
  private final MembersInjector<BindTeacherPresenter> bindTeacherPresenterMembersInjector;

  private final Provider<IBindTeacherModel> modelProvider;

  private final Provider<IBindTeacherView> viewProvider;

  public BindTeacherPresenter_Factory(
      MembersInjector<BindTeacherPresenter> bindTeacherPresenterMembersInjector,
      Provider<IBindTeacherModel> modelProvider,
      Provider<IBindTeacherView> viewProvider) {
    // These null checks take effect only when Java assertions are enabled; without them a null
    // dependency is only noticed when get() uses it.
    assert bindTeacherPresenterMembersInjector != null;
    this.bindTeacherPresenterMembersInjector = bindTeacherPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindTeacherPresenter get() {
    // injectMembers returns the same instance it was given, after any member injection, so the
    // caller receives the fully built presenter.
    return MembersInjectors.injectMembers(
        bindTeacherPresenterMembersInjector,
        new BindTeacherPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static Factory<BindTeacherPresenter> create(
      MembersInjector<BindTeacherPresenter> bindTeacherPresenterMembersInjector,
      Provider<IBindTeacherModel> modelProvider,
      Provider<IBindTeacherView> viewProvider) {
    return new BindTeacherPresenter_Factory(
        bindTeacherPresenterMembersInjector, modelProvider, viewProvider);
  }
}
