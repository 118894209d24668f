/*
 * Builds SettingModelImpl instances through Dagger's Factory interface. get() asks the providers
 * for a PreferencesHelper and an ApiHelper, calls the package-private constructor, which is
 * reachable because this factory shares its package, and then runs member injection on the result.
 * Every call produces a fresh model. create is the static way to obtain the factory.
 */
package com.ixleto.common.mvp.model.api.setting.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingModelImpl_Factory implements Factory<SettingModelImpl> {
  private final MembersInjector<SettingModelImpl> settingModelImplMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public SettingModelImpl_Factory(
      MembersInjector<SettingModelImpl> settingModelImplMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks take effect only with assertions enabled; otherwise nulls are stored silently.
    assert settingModelImplMembersInjector != null;
    this.settingModelImplMembersInjector = settingModelImplMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SettingModelImpl get() {
    // Construction comes before member injection, and the injected object itself is returned.
    return MembersInjectors.injectMembers(
        settingModelImplMembersInjector,
        new SettingModelImpl(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<SettingModelImpl> create(
      MembersInjector<SettingModelImpl> settingModelImplMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SettingModelImpl_Factory(settingModelImplMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
