/*
 * Dagger Factory that creates a new LoginModelImp for each get() call. It takes the
 * PreferencesHelper and ApiHelper from their providers, constructs the model and then applies the
 * members injector. The constructor keeps its three arguments, and its null asserts apply only
 * when Java assertions are enabled. create is a static shortcut for the constructor.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginModelImp_Factory implements Factory<LoginModelImp> {
  private final MembersInjector<LoginModelImp> loginModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public LoginModelImp_Factory(
      MembersInjector<LoginModelImp> loginModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    assert loginModelImpMembersInjector != null;
    this.loginModelImpMembersInjector = loginModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public LoginModelImp get() {
    // The order is constructor first, then member injection, matching the other model factories.
    return MembersInjectors.injectMembers(
        loginModelImpMembersInjector,
        new LoginModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<LoginModelImp> create(
      MembersInjector<LoginModelImp> loginModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new LoginModelImp_Factory(
        loginModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
