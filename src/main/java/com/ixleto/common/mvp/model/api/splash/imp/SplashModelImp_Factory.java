/*
 * Builds SplashModelImp instances for dependency injection. get() pulls a PreferencesHelper and an
 * ApiHelper from its providers, constructs the model and then runs the members injector over it
 * before returning it.
 */
package com.ixleto.common.mvp.model.api.splash.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashModelImp_Factory implements Factory<SplashModelImp> {
  private final MembersInjector<SplashModelImp> splashModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public SplashModelImp_Factory(
      MembersInjector<SplashModelImp> splashModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and only fails later, in get().
    assert splashModelImpMembersInjector != null;
    this.splashModelImpMembersInjector = splashModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SplashModelImp get() {
    // Each call creates a new instance with no caching, and the providers are queried again on
    // every call.
    return MembersInjectors.injectMembers(
        splashModelImpMembersInjector,
        new SplashModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result as the Factory
   * interface.
   */
  public static Factory<SplashModelImp> create(
      MembersInjector<SplashModelImp> splashModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SplashModelImp_Factory(
        splashModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
