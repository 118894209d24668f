/*
 * Produces MeModelImpl objects: get() takes a PreferencesHelper and an ApiHelper from the
 * providers, calls the package-private constructor, which is reachable because the factory shares
 * its package, and then runs member injection on the result. Each call yields a new instance.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeModelImpl_Factory implements Factory<MeModelImpl> {
  private final MembersInjector<MeModelImpl> meModelImplMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public MeModelImpl_Factory(
      MembersInjector<MeModelImpl> meModelImplMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks only run with assertions enabled, so a null provider may otherwise be stored.
    assert meModelImplMembersInjector != null;
    this.meModelImplMembersInjector = meModelImplMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MeModelImpl get() {
    // The object is fully constructed before member injection, so the constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        meModelImplMembersInjector,
        new MeModelImpl(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<MeModelImpl> create(
      MembersInjector<MeModelImpl> meModelImplMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new MeModelImpl_Factory(
        meModelImplMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
