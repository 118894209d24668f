/*
 * Dagger factory for TfTestModelImp. On each get() it asks the two providers for helpers,
 * constructs the model, and runs the members injector on it before returning it. create() only
 * wraps the constructor.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TfTestModelImp_Factory implements Factory<TfTestModelImp> {
  /**
   * Completes injection on a model that has already been constructed.
   */
  private final MembersInjector<TfTestModelImp> tfTestModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public TfTestModelImp_Factory(
      MembersInjector<TfTestModelImp> tfTestModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Asserts are active only with assertions enabled; without them, a null argument is kept until
    // get() uses it.
    assert tfTestModelImpMembersInjector != null;
    this.tfTestModelImpMembersInjector = tfTestModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public TfTestModelImp get() {
    // Builds a fresh model on every call.
    return MembersInjectors.injectMembers(
        tfTestModelImpMembersInjector,
        new TfTestModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<TfTestModelImp> create(
      MembersInjector<TfTestModelImp> tfTestModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new TfTestModelImp_Factory(
        tfTestModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
