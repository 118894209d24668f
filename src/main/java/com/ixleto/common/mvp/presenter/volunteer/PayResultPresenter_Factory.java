/*
 * Creates PayResultPresenter objects on request. get() takes a model and a view from their
 * providers, builds the presenter with them, runs the members injector on it and returns it.
 * create offers the same construction as a static method.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.IPayResultModel;
import com.ixleto.common.mvp.view.volunteer.IPayResultView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final MembersInjector<PayResultPresenter> payResultPresenterMembersInjector;
  private final Provider<IPayResultModel> modelProvider;
  private final Provider<IPayResultView> viewProvider;

  public PayResultPresenter_Factory(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<IPayResultModel> modelProvider,
      Provider<IPayResultView> viewProvider) {
    // These null checks work only when Java assertions are enabled. When assertions are off, a
    // null dependency shows up only as a NullPointerException in get().
    assert payResultPresenterMembersInjector != null;
    this.payResultPresenterMembersInjector = payResultPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayResultPresenter get() {
    return MembersInjectors.injectMembers(
        payResultPresenterMembersInjector,
        new PayResultPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PayResultPresenter> create(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<IPayResultModel> modelProvider,
      Provider<IPayResultView> viewProvider) {
    return new PayResultPresenter_Factory(
        payResultPresenterMembersInjector, modelProvider, viewProvider);
  }
}
