/*
 * Dagger factory that builds InviteAnalysisModelImp. get() pulls a PreferencesHelper and an
 * ApiHelper from their providers, calls the @Inject constructor, then runs the new object through
 * the members injector before returning it. create() is the static entry point that wires in the
 * three dependencies, and each call to get() builds a new instance.
 */
package com.ixleto.common.mvp.model.api.analysis;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteAnalysisModelImp_Factory implements Factory<InviteAnalysisModelImp> {
  private final MembersInjector<InviteAnalysisModelImp> inviteAnalysisModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public InviteAnalysisModelImp_Factory(
      MembersInjector<InviteAnalysisModelImp> inviteAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise null dependencies are
    // stored unchecked.
    assert inviteAnalysisModelImpMembersInjector != null;
    this.inviteAnalysisModelImpMembersInjector = inviteAnalysisModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public InviteAnalysisModelImp get() {
    // Members injection runs after construction, so anything it sets is not yet available inside
    // the constructor or the BaseModel super call.
    return MembersInjectors.injectMembers(
        inviteAnalysisModelImpMembersInjector,
        new InviteAnalysisModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<InviteAnalysisModelImp> create(
      MembersInjector<InviteAnalysisModelImp> inviteAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new InviteAnalysisModelImp_Factory(
        inviteAnalysisModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
