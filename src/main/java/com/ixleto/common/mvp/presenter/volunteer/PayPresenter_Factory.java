/*
 * Supplies PayPresenter instances to Dagger. get() builds a presenter from the current model and
 * view providers, runs the members injector on it and returns it. create wraps the same three
 * dependencies in a new factory.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.IPayModel;
import com.ixleto.common.mvp.view.volunteer.IPayView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;
  private final Provider<IPayModel> modelProvider;
  private final Provider<IPayView> viewProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<IPayModel> modelProvider,
      Provider<IPayView> viewProvider) {
    // These checks run only with Java assertions enabled. Without them a null is kept, and the
    // first get() throws a NullPointerException.
    assert payPresenterMembersInjector != null;
    this.payPresenterMembersInjector = payPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayPresenter get() {
    return MembersInjectors.injectMembers(
        payPresenterMembersInjector, new PayPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<IPayModel> modelProvider,
      Provider<IPayView> viewProvider) {
    return new PayPresenter_Factory(payPresenterMembersInjector, modelProvider, viewProvider);
  }
}
