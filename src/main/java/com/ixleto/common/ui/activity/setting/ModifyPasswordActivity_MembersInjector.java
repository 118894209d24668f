/*
 * Dagger members injector that puts a presenter from a Provider into the mPresenter field of
 * ModifyPasswordActivity. create wraps the provider, and injectMembers rejects a null target
 * before assigning the field.
 */
package com.ixleto.common.ui.activity.setting;

import com.ixleto.common.mvp.presenter.ModifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector
    implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordPresenter> mPresenterProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordPresenter> mPresenterProvider) {
    return new ModifyPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once for each injection. Whether that returns a new or a shared
    // presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
