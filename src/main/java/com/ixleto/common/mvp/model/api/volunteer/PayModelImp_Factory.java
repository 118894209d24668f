/*
 * Dagger factory for PayModelImp. Each get() call asks both providers for helpers, builds a new
 * PayModelImp with them, then runs the members injector on it and returns it; create is a static
 * wrapper around the constructor.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayModelImp_Factory implements Factory<PayModelImp> {
  private final MembersInjector<PayModelImp> payModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public PayModelImp_Factory(
      MembersInjector<PayModelImp> payModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts are skipped unless Java assertions are enabled, so a null provider would fail
    // only once get() calls it.
    assert payModelImpMembersInjector != null;
    this.payModelImpMembersInjector = payModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PayModelImp get() {
    // The helpers are requested again on every get(), so whether models share them depends on the
    // providers' scope.
    return MembersInjectors.injectMembers(
        payModelImpMembersInjector,
        new PayModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<PayModelImp> create(
      MembersInjector<PayModelImp> payModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new PayModelImp_Factory(
        payModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
