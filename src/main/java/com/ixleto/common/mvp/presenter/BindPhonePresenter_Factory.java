/*
 * Builds BindPhonePresenter instances for injection: each get() call pulls one model and one view
 * from the providers, constructs a new presenter with them, and hands it to the members injector
 * before returning it. The three dependencies are fixed at construction, where null asserts apply
 * only with assertions enabled, and create simply forwards to the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixleto.common.mvp.view.IBindPhoneView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;

  private final Provider<IBindPhoneModel> modelProvider;

  private final Provider<IBindPhoneView> viewProvider;

  public BindPhonePresenter_Factory(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<IBindPhoneModel> modelProvider,
      Provider<IBindPhoneView> viewProvider) {
    assert bindPhonePresenterMembersInjector != null;
    this.bindPhonePresenterMembersInjector = bindPhonePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * The presenter is built first and injected second, so its constructor sees only the model and
   * view, not any injected members.
   */
  @Override
  public BindPhonePresenter get() {
    return MembersInjectors.injectMembers(
        bindPhonePresenterMembersInjector,
        new BindPhonePresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<BindPhonePresenter> create(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<IBindPhoneModel> modelProvider,
      Provider<IBindPhoneView> viewProvider) {
    return new BindPhonePresenter_Factory(bindPhonePresenterMembersInjector, modelProvider, viewProvider);
  }
}
