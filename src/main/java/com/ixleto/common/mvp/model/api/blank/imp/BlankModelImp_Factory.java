/*
 * Dagger factory for BlankModelImp. It keeps two providers and a members injector; get() takes one
 * value from each provider, passes them to the constructor, and runs members injection on the
 * result. create() is the static way to build the factory, and every get() yields a fresh model.
 */
package com.ixleto.common.mvp.model.api.blank.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlankModelImp_Factory implements Factory<BlankModelImp> {
  private final MembersInjector<BlankModelImp> blankModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public BlankModelImp_Factory(
      MembersInjector<BlankModelImp> blankModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // With assertions disabled these null checks are skipped and the references are stored
    // unchanged.
    assert blankModelImpMembersInjector != null;
    this.blankModelImpMembersInjector = blankModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BlankModelImp get() {
    // Injection of members follows construction, so the returned object is fully wired only after
    // this call completes.
    return MembersInjectors.injectMembers(
        blankModelImpMembersInjector,
        new BlankModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<BlankModelImp> create(
      MembersInjector<BlankModelImp> blankModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new BlankModelImp_Factory(
        blankModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
