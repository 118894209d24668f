/*
 * Creates MySuperTalkModelImp instances for Dagger. The members injector and the two providers are
 * fixed at construction and shared by every get() call. Each get() pulls fresh values from both
 * providers, builds the model through its constructor, and then runs the members injector over it
 * before returning.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MySuperTalkModelImp_Factory implements Factory<MySuperTalkModelImp> {
  private final MembersInjector<MySuperTalkModelImp> mySuperTalkModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public MySuperTalkModelImp_Factory(MembersInjector<MySuperTalkModelImp> mySuperTalkModelImpMembersInjector, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // as is and only shows up when get() calls it.
    assert mySuperTalkModelImpMembersInjector != null;
    this.mySuperTalkModelImpMembersInjector = mySuperTalkModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MySuperTalkModelImp get() {  
    // The constructor runs first so the injector works on a complete object, and callers receive
    // the result of injectMembers.
    return MembersInjectors.injectMembers(
        mySuperTalkModelImpMembersInjector, new MySuperTalkModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static entry point that only wraps its arguments. It keeps no cache, so every get() on the
   * returned factory yields a new model.
   */
  public static Factory<MySuperTalkModelImp> create(MembersInjector<MySuperTalkModelImp> mySuperTalkModelImpMembersInjector, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {  
    return new MySuperTalkModelImp_Factory(mySuperTalkModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
