/*
 * Dagger factory that builds a LoginPresenter from the model and view providers and then runs the
 * members injector on the new instance, so any field injection happens after the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.loginreg.contact.ILoginModel;
import com.ixleto.common.mvp.view.ILoginView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<ILoginModel> modelProvider;
  private final Provider<ILoginView> viewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ILoginModel> modelProvider,
      Provider<ILoginView> viewProvider) {
    // These asserts only run when assertions are enabled.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // The providers are queried again on each call, so every get() constructs a new presenter
    // rather than returning a cached one.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ILoginModel> modelProvider,
      Provider<ILoginView> viewProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, modelProvider, viewProvider);
  }
}
