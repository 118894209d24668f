/*
 * Dagger factory for TfTestNoteModelImp. get() constructs the model from the current
 * PreferencesHelper and ApiHelper provided, then lets the members injector finish setting up its
 * members. create() is a static wrapper around the constructor.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TfTestNoteModelImp_Factory implements Factory<TfTestNoteModelImp> {
  /**
   * Completes injection after construction, once the constructor and field initializers such as
   * the Handler have run.
   */
  private final MembersInjector<TfTestNoteModelImp> tfTestNoteModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public TfTestNoteModelImp_Factory(
      MembersInjector<TfTestNoteModelImp> tfTestNoteModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Evaluated only when assertions are enabled.
    assert tfTestNoteModelImpMembersInjector != null;
    this.tfTestNoteModelImpMembersInjector = tfTestNoteModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public TfTestNoteModelImp get() {
    // Every call creates a new model, so each one also gets its own Handler bound to the calling
    // thread's Looper.
    return MembersInjectors.injectMembers(
        tfTestNoteModelImpMembersInjector,
        new TfTestNoteModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<TfTestNoteModelImp> create(
      MembersInjector<TfTestNoteModelImp> tfTestNoteModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new TfTestNoteModelImp_Factory(
        tfTestNoteModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
