/*
 * Lets Dagger obtain RealQuesInfoModelImp by building it from the preferences and API helper
 * providers and then applying the members injector to the result. No instance is kept, so every
 * get() call produces a separate model object.
 */
package com.ixleto.common.mvp.model.api.realques;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealQuesInfoModelImp_Factory implements Factory<RealQuesInfoModelImp> {
  private final MembersInjector<RealQuesInfoModelImp> realQuesInfoModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public RealQuesInfoModelImp_Factory(
      MembersInjector<RealQuesInfoModelImp> realQuesInfoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The assert checks take effect only with assertions enabled; when they are off, a null
    // provider is accepted and causes a failure on the first get().
    assert realQuesInfoModelImpMembersInjector != null;
    this.realQuesInfoModelImpMembersInjector = realQuesInfoModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RealQuesInfoModelImp get() {
    // The providers are asked again on each call; the injected object itself is what comes back.
    return MembersInjectors.injectMembers(
        realQuesInfoModelImpMembersInjector,
        new RealQuesInfoModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static factory method equivalent to calling the constructor with the same arguments.
   */
  public static Factory<RealQuesInfoModelImp> create(
      MembersInjector<RealQuesInfoModelImp> realQuesInfoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new RealQuesInfoModelImp_Factory(
        realQuesInfoModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
