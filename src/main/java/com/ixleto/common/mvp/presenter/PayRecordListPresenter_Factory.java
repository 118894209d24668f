/*
 * Builds PayRecordListPresenter objects for Dagger. Each get call asks the providers for a model
 * and a view, constructs the presenter with them, and applies the members injector before
 * returning it. The static create method bundles the injector and both providers into a factory,
 * which holds them in final fields for all later calls.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.payrecord.IPayRecordListModel;
import com.ixleto.common.mvp.view.IPayRecordListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayRecordListPresenter_Factory implements Factory<PayRecordListPresenter> {
  /**
   * Fills each presenter's injected fields and methods after construction.
   */
  private final MembersInjector<PayRecordListPresenter> payRecordListPresenterMembersInjector;

  private final Provider<IPayRecordListModel> modelProvider;

  private final Provider<IPayRecordListView> viewProvider;

  public PayRecordListPresenter_Factory(
      MembersInjector<PayRecordListPresenter> payRecordListPresenterMembersInjector,
      Provider<IPayRecordListModel> modelProvider,
      Provider<IPayRecordListView> viewProvider) {
    // These asserts take effect only with assertions enabled, so without them a null argument is
    // kept and fails in get.
    assert payRecordListPresenterMembersInjector != null;
    this.payRecordListPresenterMembersInjector = payRecordListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayRecordListPresenter get() {
    // Member injection runs after the constructor, so the presenter's constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        payRecordListPresenterMembersInjector,
        new PayRecordListPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PayRecordListPresenter> create(
      MembersInjector<PayRecordListPresenter> payRecordListPresenterMembersInjector,
      Provider<IPayRecordListModel> modelProvider,
      Provider<IPayRecordListView> viewProvider) {
    return new PayRecordListPresenter_Factory(
        payRecordListPresenterMembersInjector, modelProvider, viewProvider);
  }
}
