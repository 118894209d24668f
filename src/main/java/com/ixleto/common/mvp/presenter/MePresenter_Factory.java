/*
 * Dagger factory for `MePresenter`. It holds providers for the model and the view, plus a members
 * injector. Each call to `get()` builds a new presenter from fresh provider values and then
 * injects its members.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.me.contact.IMeModel;
import com.ixleto.common.mvp.view.IMeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> mePresenterMembersInjector;

  private final Provider<IMeModel> modelProvider;

  private final Provider<IMeView> viewProvider;

  public MePresenter_Factory(
      MembersInjector<MePresenter> mePresenterMembersInjector,
      Provider<IMeModel> modelProvider,
      Provider<IMeView> viewProvider) {
    // These null checks run only when Java assertions are enabled.
    assert mePresenterMembersInjector != null;
    this.mePresenterMembersInjector = mePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MePresenter get() {
    // Constructor injection happens first, then members injection on the same new instance, which
    // is returned.
    return MembersInjectors.injectMembers(
        mePresenterMembersInjector, new MePresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> mePresenterMembersInjector,
      Provider<IMeModel> modelProvider,
      Provider<IMeView> viewProvider) {
    // Static entry point; equivalent to calling the constructor.
    return new MePresenter_Factory(mePresenterMembersInjector, modelProvider, viewProvider);
  }
}
