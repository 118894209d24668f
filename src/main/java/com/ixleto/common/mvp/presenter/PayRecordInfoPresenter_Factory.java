/*
 * Supplies PayRecordInfoPresenter instances to Dagger. get creates a presenter from a model and a
 * view taken from the providers at call time. It then hands the presenter to the members injector
 * and returns the same object. The static create method is how the component builds the factory,
 * storing the injector and both providers for every later request.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.payrecord.IPayRecordInfoModel;
import com.ixleto.common.mvp.view.IPayRecordInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayRecordInfoPresenter_Factory implements Factory<PayRecordInfoPresenter> {
  /**
   * Sets any injected fields and methods on each presenter after its constructor returns.
   */
  private final MembersInjector<PayRecordInfoPresenter> payRecordInfoPresenterMembersInjector;

  private final Provider<IPayRecordInfoModel> modelProvider;

  private final Provider<IPayRecordInfoView> viewProvider;

  public PayRecordInfoPresenter_Factory(
      MembersInjector<PayRecordInfoPresenter> payRecordInfoPresenterMembersInjector,
      Provider<IPayRecordInfoModel> modelProvider,
      Provider<IPayRecordInfoView> viewProvider) {
    // The null checks are plain asserts, enforced only when assertions are enabled; otherwise a
    // null is stored and fails when get is called.
    assert payRecordInfoPresenterMembersInjector != null;
    this.payRecordInfoPresenterMembersInjector = payRecordInfoPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayRecordInfoPresenter get() {
    // A new presenter is built on every call, so any caching or scoping has to come from whatever
    // wraps this factory.
    return MembersInjectors.injectMembers(
        payRecordInfoPresenterMembersInjector,
        new PayRecordInfoPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PayRecordInfoPresenter> create(
      MembersInjector<PayRecordInfoPresenter> payRecordInfoPresenterMembersInjector,
      Provider<IPayRecordInfoModel> modelProvider,
      Provider<IPayRecordInfoView> viewProvider) {
    return new PayRecordInfoPresenter_Factory(
        payRecordInfoPresenterMembersInjector, modelProvider, viewProvider);
  }
}
