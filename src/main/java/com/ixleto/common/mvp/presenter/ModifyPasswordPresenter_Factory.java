/*
 * Dagger factory for `ModifyPasswordPresenter`. It keeps providers for the model and view and a
 * members injector. Each `get()` builds a new presenter from the current provider values and runs
 * members injection on it before returning it.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.setting.contact.IModifyPasswordModel;
import com.ixleto.common.mvp.view.IModifyPasswordView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector;

  private final Provider<IModifyPasswordModel> modelProvider;

  private final Provider<IModifyPasswordView> viewProvider;

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<IModifyPasswordModel> modelProvider,
      Provider<IModifyPasswordView> viewProvider) {
    // These checks fire only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert modifyPasswordPresenterMembersInjector != null;
    this.modifyPasswordPresenterMembersInjector = modifyPasswordPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ModifyPasswordPresenter get() {
    // Each call produces a separate presenter instance, with no caching.
    return MembersInjectors.injectMembers(
        modifyPasswordPresenterMembersInjector,
        new ModifyPasswordPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<IModifyPasswordModel> modelProvider,
      Provider<IModifyPasswordView> viewProvider) {
    // Same as the constructor; gives a `Factory`-typed entry point.
    return new ModifyPasswordPresenter_Factory(
        modifyPasswordPresenterMembersInjector, modelProvider, viewProvider);
  }
}
