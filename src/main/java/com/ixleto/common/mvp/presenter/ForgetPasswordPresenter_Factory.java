/*
 * Builds ForgetPasswordPresenter instances for Dagger. Each get() takes a model and a view from
 * their providers, constructs the presenter, then passes it through the members injector before
 * returning it. create is a static route to the constructor. The asserts check for null
 * dependencies only when Java assertions are enabled.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.loginreg.contact.IForgetPasswordModel;
import com.ixleto.common.mvp.view.IForgetPasswordView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory
    implements Factory<ForgetPasswordPresenter> {
  private final MembersInjector<ForgetPasswordPresenter>
      forgetPasswordPresenterMembersInjector;

  private final Provider<IForgetPasswordModel> modelProvider;
  private final Provider<IForgetPasswordView> viewProvider;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
      Provider<IForgetPasswordModel> modelProvider,
      Provider<IForgetPasswordView> viewProvider) {
    assert forgetPasswordPresenterMembersInjector != null;
    this.forgetPasswordPresenterMembersInjector = forgetPasswordPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // The presenter is constructed first and member-injected second, so injected fields are not
    // yet set while its constructor runs.
    return MembersInjectors.injectMembers(
        forgetPasswordPresenterMembersInjector,
        new ForgetPasswordPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter>
          forgetPasswordPresenterMembersInjector,
      Provider<IForgetPasswordModel> modelProvider,
      Provider<IForgetPasswordView> viewProvider) {
    return new ForgetPasswordPresenter_Factory(
        forgetPasswordPresenterMembersInjector, modelProvider, viewProvider);
  }
}
