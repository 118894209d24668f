/*
 * Creates InviteAnalysisPresenter objects for Dagger. get() takes the current model and view from
 * their providers and passes them to the presenter's constructor. It then runs the members
 * injector over the new object and returns it, so each call yields a separate presenter. create()
 * is a static shortcut that takes the same three arguments as the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.analysis.IInviteAnalysisModel;
import com.ixleto.common.mvp.view.IInviteAnalysisView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteAnalysisPresenter_Factory implements Factory<InviteAnalysisPresenter> {
  private final MembersInjector<InviteAnalysisPresenter> inviteAnalysisPresenterMembersInjector;
  private final Provider<IInviteAnalysisModel> modelProvider;
  private final Provider<IInviteAnalysisView> viewProvider;

  public InviteAnalysisPresenter_Factory(
      MembersInjector<InviteAnalysisPresenter> inviteAnalysisPresenterMembersInjector,
      Provider<IInviteAnalysisModel> modelProvider,
      Provider<IInviteAnalysisView> viewProvider) {
    // These null checks take effect only when JVM assertions are enabled. Without them, a null
    // argument is stored and only surfaces when get() uses it.
    assert inviteAnalysisPresenterMembersInjector != null;
    this.inviteAnalysisPresenterMembersInjector = inviteAnalysisPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InviteAnalysisPresenter get() {
    return MembersInjectors.injectMembers(
        inviteAnalysisPresenterMembersInjector,
        new InviteAnalysisPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<InviteAnalysisPresenter> create(
      MembersInjector<InviteAnalysisPresenter> inviteAnalysisPresenterMembersInjector,
      Provider<IInviteAnalysisModel> modelProvider,
      Provider<IInviteAnalysisView> viewProvider) {
    return new InviteAnalysisPresenter_Factory(
        inviteAnalysisPresenterMembersInjector, modelProvider, viewProvider);
  }
}
