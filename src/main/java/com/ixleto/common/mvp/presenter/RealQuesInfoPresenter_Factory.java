/*
 * Dagger factory for RealQuesInfoPresenter. Each get() takes a model and a view from the
 * providers, creates a new presenter through its injectable constructor, and applies the members
 * injector before returning it. create wraps the constructor as a static method.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.realques.IRealQuesInfoModel;
import com.ixleto.common.mvp.view.IRealQuesInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealQuesInfoPresenter_Factory implements Factory<RealQuesInfoPresenter> {
  private final MembersInjector<RealQuesInfoPresenter> realQuesInfoPresenterMembersInjector;

  private final Provider<IRealQuesInfoModel> modelProvider;

  private final Provider<IRealQuesInfoView> viewProvider;

  public RealQuesInfoPresenter_Factory(
      MembersInjector<RealQuesInfoPresenter> realQuesInfoPresenterMembersInjector,
      Provider<IRealQuesInfoModel> modelProvider,
      Provider<IRealQuesInfoView> viewProvider) {
    // Checked only when Java assertions are enabled; otherwise a null argument is stored and fails
    // only once get() uses it.
    assert realQuesInfoPresenterMembersInjector != null;
    this.realQuesInfoPresenterMembersInjector = realQuesInfoPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RealQuesInfoPresenter get() {
    // Every call builds a new presenter; sharing of the model and view depends on the providers.
    return MembersInjectors.injectMembers(
        realQuesInfoPresenterMembersInjector,
        new RealQuesInfoPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<RealQuesInfoPresenter> create(
      MembersInjector<RealQuesInfoPresenter> realQuesInfoPresenterMembersInjector,
      Provider<IRealQuesInfoModel> modelProvider,
      Provider<IRealQuesInfoView> viewProvider) {
    return new RealQuesInfoPresenter_Factory(
        realQuesInfoPresenterMembersInjector, modelProvider, viewProvider);
  }
}
