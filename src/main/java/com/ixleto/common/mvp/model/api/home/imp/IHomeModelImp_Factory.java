/*
 * Builds IHomeModelImp instances for dagger. It holds providers for the two helpers plus a members
 * injector. Each get call constructs a fresh model from the providers' current values, then runs
 * the injector over it before returning it.
 */
package com.ixleto.common.mvp.model.api.home.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IHomeModelImp_Factory implements Factory<IHomeModelImp> {
  private final MembersInjector<IHomeModelImp> iHomeModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public IHomeModelImp_Factory(
      MembersInjector<IHomeModelImp> iHomeModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null argument
    // is stored without complaint.
    assert iHomeModelImpMembersInjector != null;
    this.iHomeModelImpMembersInjector = iHomeModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public IHomeModelImp get() {
    // The constructor runs first with both helpers, and member injection then runs on the finished
    // object.
    return MembersInjectors.injectMembers(
        iHomeModelImpMembersInjector,
        new IHomeModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<IHomeModelImp> create(
      MembersInjector<IHomeModelImp> iHomeModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new IHomeModelImp_Factory(
        iHomeModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
