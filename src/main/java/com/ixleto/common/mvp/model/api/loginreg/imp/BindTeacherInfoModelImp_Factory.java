/*
 * Dagger Factory that builds a new BindTeacherInfoModelImp on every get() call. It draws a
 * PreferencesHelper and an ApiHelper from their providers and passes them to the injectable
 * constructor. It then runs the members injector over the new instance before returning it. The
 * constructor only stores its three arguments, and its asserts reject nulls only when Java
 * assertions are enabled. create is a static shortcut that calls the constructor with the same
 * arguments.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindTeacherInfoModelImp_Factory implements Factory<BindTeacherInfoModelImp> {
  private final MembersInjector<BindTeacherInfoModelImp> bindTeacherInfoModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public BindTeacherInfoModelImp_Factory(
      MembersInjector<BindTeacherInfoModelImp> bindTeacherInfoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    assert bindTeacherInfoModelImpMembersInjector != null;
    this.bindTeacherInfoModelImpMembersInjector = bindTeacherInfoModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BindTeacherInfoModelImp get() {
    // Constructor injection comes first and member injection second, so any injected fields are
    // set only after BaseModel's constructor has run.
    return MembersInjectors.injectMembers(
        bindTeacherInfoModelImpMembersInjector,
        new BindTeacherInfoModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<BindTeacherInfoModelImp> create(
      MembersInjector<BindTeacherInfoModelImp> bindTeacherInfoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new BindTeacherInfoModelImp_Factory(
        bindTeacherInfoModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
