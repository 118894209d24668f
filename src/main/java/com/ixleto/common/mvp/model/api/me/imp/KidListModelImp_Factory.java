/*
 * Supplies KidListModelImp objects: each get() builds a new model from the current
 * PreferencesHelper and ApiHelper providers and then applies the members injector to it. The
 * injector and both providers are set once in the constructor and never change.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KidListModelImp_Factory implements Factory<KidListModelImp> {
  private final MembersInjector<KidListModelImp> kidListModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public KidListModelImp_Factory(
      MembersInjector<KidListModelImp> kidListModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The null checks only take effect when assertions are enabled at run time.
    assert kidListModelImpMembersInjector != null;
    this.kidListModelImpMembersInjector = kidListModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public KidListModelImp get() {
    // The providers are asked again on every call, so whether two models share a helper depends on
    // how those providers are scoped.
    return MembersInjectors.injectMembers(
        kidListModelImpMembersInjector,
        new KidListModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<KidListModelImp> create(
      MembersInjector<KidListModelImp> kidListModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new KidListModelImp_Factory(
        kidListModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
