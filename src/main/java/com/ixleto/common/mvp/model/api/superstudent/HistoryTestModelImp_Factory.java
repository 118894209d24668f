/*
 * Supplies HistoryTestModelImp to the injector. It keeps a members injector and two providers, and
 * get() builds the model from freshly provided dependencies before passing it through member
 * injection.
 */
package com.ixleto.common.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryTestModelImp_Factory implements Factory<HistoryTestModelImp> {
  private final MembersInjector<HistoryTestModelImp> historyTestModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public HistoryTestModelImp_Factory(
      MembersInjector<HistoryTestModelImp> historyTestModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Null checks hold only with assertions enabled; without them a null dependency is kept and
    // fails when get() dereferences it.
    assert historyTestModelImpMembersInjector != null;
    this.historyTestModelImpMembersInjector = historyTestModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public HistoryTestModelImp get() {
    // The constructor runs first, so any member injection the injector performs happens after the
    // constructor-injected helpers are set.
    return MembersInjectors.injectMembers(
        historyTestModelImpMembersInjector,
        new HistoryTestModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static creator with the same arguments as the constructor, exposed through the Factory type.
   */
  public static Factory<HistoryTestModelImp> create(
      MembersInjector<HistoryTestModelImp> historyTestModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new HistoryTestModelImp_Factory(
        historyTestModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
