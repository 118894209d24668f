/*
 * Supplies TeacherCommentModelImp to the injector. get() constructs a new model from the
 * preference and API helpers its providers return, then applies the members injector and returns
 * the same instance.
 */
package com.ixleto.common.mvp.model.api.teachercomment;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherCommentModelImp_Factory implements Factory<TeacherCommentModelImp> {
  private final MembersInjector<TeacherCommentModelImp> teacherCommentModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public TeacherCommentModelImp_Factory(
      MembersInjector<TeacherCommentModelImp> teacherCommentModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Each assert guards one dependency, but only when assertions are on; with them off, a null is
    // accepted here.
    assert teacherCommentModelImpMembersInjector != null;
    this.teacherCommentModelImpMembersInjector = teacherCommentModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public TeacherCommentModelImp get() {
    // A new model is built on every call, so two callers never share an instance unless the
    // provider setup around this factory caches it.
    return MembersInjectors.injectMembers(
        teacherCommentModelImpMembersInjector,
        new TeacherCommentModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory typed as Factory rather than as the concrete class.
   */
  public static Factory<TeacherCommentModelImp> create(
      MembersInjector<TeacherCommentModelImp> teacherCommentModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new TeacherCommentModelImp_Factory(
        teacherCommentModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
