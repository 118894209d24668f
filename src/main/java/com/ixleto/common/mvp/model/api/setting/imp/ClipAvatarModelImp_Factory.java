/*
 * Builds ClipAvatarModelImp instances through Dagger's Factory interface. get() asks each provider
 * for a PreferencesHelper and an ApiHelper, constructs the model with them, then runs the members
 * injector over the new object before returning it. Nothing is cached, so each get() call yields a
 * new model. The static create method wires the three dependencies into a factory.
 */
package com.ixleto.common.mvp.model.api.setting.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClipAvatarModelImp_Factory implements Factory<ClipAvatarModelImp> {
  private final MembersInjector<ClipAvatarModelImp> clipAvatarModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public ClipAvatarModelImp_Factory(
      MembersInjector<ClipAvatarModelImp> clipAvatarModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null dependency
    // shows up later, when get() uses it.
    assert clipAvatarModelImpMembersInjector != null;
    this.clipAvatarModelImpMembersInjector = clipAvatarModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ClipAvatarModelImp get() {
    // The constructor runs first and member injection second, so injected members are not yet set
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        clipAvatarModelImpMembersInjector,
        new ClipAvatarModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<ClipAvatarModelImp> create(
      MembersInjector<ClipAvatarModelImp> clipAvatarModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ClipAvatarModelImp_Factory(clipAvatarModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
