/*
 * Dagger Factory that builds a new BindTeacherModelImp on each get() call. It takes a
 * PreferencesHelper and an ApiHelper from their providers and calls the injectable constructor. It
 * then applies the members injector to the instance before returning it. The constructor stores
 * the three arguments, and its null asserts take effect only when Java assertions are enabled.
 * create is a static shortcut for the constructor.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindTeacherModelImp_Factory implements Factory<BindTeacherModelImp> {
  private final MembersInjector<BindTeacherModelImp> bindTeacherModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public BindTeacherModelImp_Factory(
      MembersInjector<BindTeacherModelImp> bindTeacherModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    assert bindTeacherModelImpMembersInjector != null;
    this.bindTeacherModelImpMembersInjector = bindTeacherModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BindTeacherModelImp get() {
    // Because providers are asked again on every call, a fresh model is built each time, unless
    // the providers themselves return shared helpers.
    return MembersInjectors.injectMembers(
        bindTeacherModelImpMembersInjector,
        new BindTeacherModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<BindTeacherModelImp> create(
      MembersInjector<BindTeacherModelImp> bindTeacherModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new BindTeacherModelImp_Factory(
        bindTeacherModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
