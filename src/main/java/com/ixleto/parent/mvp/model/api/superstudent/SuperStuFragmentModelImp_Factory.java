/*
 * Supplies SuperStuFragmentModelImp objects for Dagger. Each get() takes a PreferencesHelper and
 * an ApiHelper from the two providers, constructs the model, lets the members injector fill any
 * injected members, and returns that same object.
 */
package com.ixleto.parent.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuperStuFragmentModelImp_Factory implements Factory<SuperStuFragmentModelImp> {
  /**
   * Applied in get() after construction, so the constructor arguments are already set when member
   * injection runs.
   */
  private final MembersInjector<SuperStuFragmentModelImp> superStuFragmentModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public SuperStuFragmentModelImp_Factory(
      MembersInjector<SuperStuFragmentModelImp> superStuFragmentModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These are plain Java asserts, active only with assertions enabled, so a null provider is
    // rejected here only in that mode.
    assert superStuFragmentModelImpMembersInjector != null;
    this.superStuFragmentModelImpMembersInjector = superStuFragmentModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SuperStuFragmentModelImp get() {
    // Each call makes a new model; this factory caches nothing.
    return MembersInjectors.injectMembers(
        superStuFragmentModelImpMembersInjector,
        new SuperStuFragmentModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * A static shortcut for the constructor, taking the same three arguments.
   */
  public static Factory<SuperStuFragmentModelImp> create(
      MembersInjector<SuperStuFragmentModelImp> superStuFragmentModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SuperStuFragmentModelImp_Factory(
        superStuFragmentModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
