/*
 * Dagger factory for BindTeacherInfoPresenter: each get() takes the model and view from its
 * providers, calls the @Inject constructor, and passes the new presenter through the members
 * injector before returning it. Its three dependencies are fixed when the factory is built, either
 * through the constructor or through create.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixleto.common.mvp.view.IBindTeacherInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindTeacherInfoPresenter_Factory
    implements Factory<BindTeacherInfoPresenter> {
  private final MembersInjector<BindTeacherInfoPresenter>
      bindTeacherInfoPresenterMembersInjector;

  private final Provider<IBindTeacherInfoModel> modelProvider;

  private final Provider<IBindTeacherInfoView> viewProvider;

  public BindTeacherInfoPresenter_Factory(
      MembersInjector<BindTeacherInfoPresenter> bindTeacherInfoPresenterMembersInjector,
      Provider<IBindTeacherInfoModel> modelProvider,
      Provider<IBindTeacherInfoView> viewProvider) {
    // Java runs these asserts only when assertions are enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert bindTeacherInfoPresenterMembersInjector != null;
    this.bindTeacherInfoPresenterMembersInjector = bindTeacherInfoPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindTeacherInfoPresenter get() {
    // The providers are asked again on every call, so each get() builds a new presenter with
    // whatever model and view they return then.
    return MembersInjectors.injectMembers(
        bindTeacherInfoPresenterMembersInjector,
        new BindTeacherInfoPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor, returning the factory as its Factory
   * interface.
   */
  public static Factory<BindTeacherInfoPresenter> create(
      MembersInjector<BindTeacherInfoPresenter> bindTeacherInfoPresenterMembersInjector,
      Provider<IBindTeacherInfoModel> modelProvider,
      Provider<IBindTeacherInfoView> viewProvider) {
    return new BindTeacherInfoPresenter_Factory(
        bindTeacherInfoPresenterMembersInjector, modelProvider, viewProvider);
  }
}
