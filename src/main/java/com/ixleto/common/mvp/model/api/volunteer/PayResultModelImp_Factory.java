/*
 * Dagger factory for PayResultModelImp that pairs constructor injection with member injection.
 * get() builds a fresh model from the two providers' helpers, then hands it to the members
 * injector, which fills injectable members and returns the same instance.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayResultModelImp_Factory implements Factory<PayResultModelImp> {
  private final MembersInjector<PayResultModelImp> payResultModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public PayResultModelImp_Factory(
      MembersInjector<PayResultModelImp> payResultModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Null checks here hold only with Java assertions enabled; without them a null provider is
    // kept and fails when get() dereferences it.
    assert payResultModelImpMembersInjector != null;
    this.payResultModelImpMembersInjector = payResultModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PayResultModelImp get() {
    return MembersInjectors.injectMembers(
        payResultModelImpMembersInjector,
        new PayResultModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<PayResultModelImp> create(
      MembersInjector<PayResultModelImp> payResultModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new PayResultModelImp_Factory(
        payResultModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
