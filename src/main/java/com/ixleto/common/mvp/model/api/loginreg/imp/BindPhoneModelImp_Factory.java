/*
 * Dagger Factory for BindPhoneModelImp. On each get() it takes a PreferencesHelper and an
 * ApiHelper from their providers, builds a new model with them, and runs the members injector on
 * that model before returning it.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPhoneModelImp_Factory implements Factory<BindPhoneModelImp> {
  private final MembersInjector<BindPhoneModelImp> bindPhoneModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public BindPhoneModelImp_Factory(
      MembersInjector<BindPhoneModelImp> bindPhoneModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These null checks take effect only when assertions are enabled in the JVM. Otherwise a null
    // provider is caught only when get() calls it.
    assert bindPhoneModelImpMembersInjector != null;
    this.bindPhoneModelImpMembersInjector = bindPhoneModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BindPhoneModelImp get() {
    // Each call constructs a new model, and nothing in this factory caches it.
    return MembersInjectors.injectMembers(
        bindPhoneModelImpMembersInjector,
        new BindPhoneModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static helper that returns the same thing as calling the constructor.
   */
  public static Factory<BindPhoneModelImp> create(
      MembersInjector<BindPhoneModelImp> bindPhoneModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new BindPhoneModelImp_Factory(
        bindPhoneModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
