/*
 * Supplies PracticeAnswerModelImp instances to Dagger by calling the injected constructor with
 * values taken from the two providers. It then runs the members injector on the new object. Each
 * get() builds a new instance, and nothing is cached here.
 */
package com.ixleto.common.mvp.model.api.practice;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticeAnswerModelImp_Factory implements Factory<PracticeAnswerModelImp> {
  private final MembersInjector<PracticeAnswerModelImp> practiceAnswerModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public PracticeAnswerModelImp_Factory(
      MembersInjector<PracticeAnswerModelImp> practiceAnswerModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert practiceAnswerModelImpMembersInjector != null;
    this.practiceAnswerModelImpMembersInjector = practiceAnswerModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PracticeAnswerModelImp get() {
    // Both providers are read on every call, and injectMembers hands back the same object it
    // injected into.
    return MembersInjectors.injectMembers(
        practiceAnswerModelImpMembersInjector,
        new PracticeAnswerModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static alternative to the constructor that takes the same three arguments and returns the
   * factory.
   */
  public static Factory<PracticeAnswerModelImp> create(
      MembersInjector<PracticeAnswerModelImp> practiceAnswerModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new PracticeAnswerModelImp_Factory(
        practiceAnswerModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
