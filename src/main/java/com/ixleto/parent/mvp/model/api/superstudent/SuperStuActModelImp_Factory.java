/*
 * Builds SuperStuActModelImp objects for Dagger. Each get() pulls a PreferencesHelper and an
 * ApiHelper from their providers, calls the @Inject constructor, then runs the members injector on
 * the new object before returning it.
 */
package com.ixleto.parent.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuperStuActModelImp_Factory implements Factory<SuperStuActModelImp> {
  /**
   * Runs field and method injection on each object that get() creates.
   */
  private final MembersInjector<SuperStuActModelImp> superStuActModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public SuperStuActModelImp_Factory(
      MembersInjector<SuperStuActModelImp> superStuActModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert superStuActModelImpMembersInjector != null;
    this.superStuActModelImpMembersInjector = superStuActModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SuperStuActModelImp get() {
    // Nothing is cached: every call creates a new model and asks both providers again, so any
    // scoping has to come from the providers.
    return MembersInjectors.injectMembers(
        superStuActModelImpMembersInjector,
        new SuperStuActModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Does the same as calling the constructor, offered as a static entry point.
   */
  public static Factory<SuperStuActModelImp> create(
      MembersInjector<SuperStuActModelImp> superStuActModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SuperStuActModelImp_Factory(
        superStuActModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
