/*
 * Creates WorkListModelImp objects for Dagger. Each get() builds a new model from the
 * PreferencesHelper and ApiHelper providers, then applies the members injector to it and returns
 * it.
 */
package com.ixleto.parent.mvp.model.api.work;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkListModelImp_Factory implements Factory<WorkListModelImp> {
  /**
   * Holds member injection for the model, applied after the constructor runs.
   */
  private final MembersInjector<WorkListModelImp> workListModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public WorkListModelImp_Factory(
      MembersInjector<WorkListModelImp> workListModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These are Java asserts only, so the null checks run only with assertions enabled.
    assert workListModelImpMembersInjector != null;
    this.workListModelImpMembersInjector = workListModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public WorkListModelImp get() {
    // Both providers are queried on every call, so two get() calls yield two separate models.
    return MembersInjectors.injectMembers(
        workListModelImpMembersInjector,
        new WorkListModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * The static form of the constructor, taking the same three dependencies.
   */
  public static Factory<WorkListModelImp> create(
      MembersInjector<WorkListModelImp> workListModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new WorkListModelImp_Factory(
        workListModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
