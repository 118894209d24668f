/*
 * Dagger factory for PublishAnalysisModelImp. Its providers supply PreferencesHelper and ApiHelper
 * to the @Inject constructor, and the members injector then finishes the new object. create()
 * wires the three dependencies together. Each get() call returns a newly built model, so two calls
 * never share a model or its isDestory state.
 */
package com.ixleto.common.mvp.model.api.analysis;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishAnalysisModelImp_Factory implements Factory<PublishAnalysisModelImp> {
  private final MembersInjector<PublishAnalysisModelImp> publishAnalysisModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public PublishAnalysisModelImp_Factory(
      MembersInjector<PublishAnalysisModelImp> publishAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The asserts guard against null wiring only when assertions are enabled at runtime; otherwise
    // nulls are kept as given.
    assert publishAnalysisModelImpMembersInjector != null;
    this.publishAnalysisModelImpMembersInjector = publishAnalysisModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PublishAnalysisModelImp get() {
    // The order matters: the object is constructed first, then passed to the members injector, and
    // the injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        publishAnalysisModelImpMembersInjector,
        new PublishAnalysisModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<PublishAnalysisModelImp> create(
      MembersInjector<PublishAnalysisModelImp> publishAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new PublishAnalysisModelImp_Factory(
        publishAnalysisModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
