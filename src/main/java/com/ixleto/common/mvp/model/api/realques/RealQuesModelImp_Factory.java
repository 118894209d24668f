/*
 * Gives Dagger a way to create RealQuesModelImp. It passes the current values of both providers
 * into the constructor, then runs the members injector over the new model. Each call to get()
 * returns a newly built object.
 */
package com.ixleto.common.mvp.model.api.realques;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealQuesModelImp_Factory implements Factory<RealQuesModelImp> {
  private final MembersInjector<RealQuesModelImp> realQuesModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public RealQuesModelImp_Factory(
      MembersInjector<RealQuesModelImp> realQuesModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The asserts are skipped when assertions are disabled, in which case a null value is stored
    // and only fails when get() uses it.
    assert realQuesModelImpMembersInjector != null;
    this.realQuesModelImpMembersInjector = realQuesModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RealQuesModelImp get() {
    // Helpers are fetched fresh per call, and injectMembers returns the very instance it was
    // given.
    return MembersInjectors.injectMembers(
        realQuesModelImpMembersInjector,
        new RealQuesModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with identical parameters.
   */
  public static Factory<RealQuesModelImp> create(
      MembersInjector<RealQuesModelImp> realQuesModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new RealQuesModelImp_Factory(
        realQuesModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
