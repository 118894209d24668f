/*
 * Dagger Factory that builds a new HtmlModelImp on each get(). It takes one PreferencesHelper and
 * one ApiHelper from their providers, passes them to the @Inject constructor, and then runs the
 * members injector on the new object before returning it.
 */
package com.ixleto.common.mvp.model.api.html;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HtmlModelImp_Factory implements Factory<HtmlModelImp> {
  private final MembersInjector<HtmlModelImp> htmlModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public HtmlModelImp_Factory(
      MembersInjector<HtmlModelImp> htmlModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts test for null only when the JVM runs with assertions enabled. Otherwise a null
    // provider shows up later, as a NullPointerException inside get().
    assert htmlModelImpMembersInjector != null;
    this.htmlModelImpMembersInjector = htmlModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public HtmlModelImp get() {
    // The constructor runs first, and member injection is applied afterwards to the finished
    // instance.
    return MembersInjectors.injectMembers(
        htmlModelImpMembersInjector,
        new HtmlModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static entry point that gives the same result as calling the constructor directly.
   */
  public static Factory<HtmlModelImp> create(
      MembersInjector<HtmlModelImp> htmlModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new HtmlModelImp_Factory(
        htmlModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
