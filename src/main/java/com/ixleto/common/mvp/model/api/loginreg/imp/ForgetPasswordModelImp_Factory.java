/*
 * Dagger Factory that builds a new ForgetPasswordModelImp on each get() call. It pulls a
 * PreferencesHelper and an ApiHelper from their providers and calls the injectable constructor. It
 * then runs the members injector over the instance before returning it. The constructor only
 * stores its three arguments, and its asserts reject nulls only when Java assertions are enabled.
 * create is a static shortcut for the constructor.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordModelImp_Factory implements Factory<ForgetPasswordModelImp> {
  private final MembersInjector<ForgetPasswordModelImp> forgetPasswordModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public ForgetPasswordModelImp_Factory(
      MembersInjector<ForgetPasswordModelImp> forgetPasswordModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    assert forgetPasswordModelImpMembersInjector != null;
    this.forgetPasswordModelImpMembersInjector = forgetPasswordModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ForgetPasswordModelImp get() {
    // The instance is fully constructed before member injection runs, so injected fields are never
    // visible inside its constructor.
    return MembersInjectors.injectMembers(
        forgetPasswordModelImpMembersInjector,
        new ForgetPasswordModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<ForgetPasswordModelImp> create(
      MembersInjector<ForgetPasswordModelImp> forgetPasswordModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ForgetPasswordModelImp_Factory(
        forgetPasswordModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
