/*
 * Creates MyAnalysisModelImp objects: each get() pulls a fresh PreferencesHelper and ApiHelper
 * from the providers, passes them to the constructor, and applies the members injector before
 * returning. The three collaborators are set once in the constructor, and each get() call yields a
 * new model.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAnalysisModelImp_Factory implements Factory<MyAnalysisModelImp> {
  private final MembersInjector<MyAnalysisModelImp> myAnalysisModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public MyAnalysisModelImp_Factory(
      MembersInjector<MyAnalysisModelImp> myAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The assert checks only run when assertions are enabled; otherwise nulls are stored without a
    // check.
    assert myAnalysisModelImpMembersInjector != null;
    this.myAnalysisModelImpMembersInjector = myAnalysisModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MyAnalysisModelImp get() {
    // Constructor arguments are resolved first, then member injection runs on the finished object.
    return MembersInjectors.injectMembers(
        myAnalysisModelImpMembersInjector,
        new MyAnalysisModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<MyAnalysisModelImp> create(
      MembersInjector<MyAnalysisModelImp> myAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new MyAnalysisModelImp_Factory(
        myAnalysisModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
