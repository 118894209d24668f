/*
 * Creates PayRecordDetailPresenter objects for dependency injection. The constructor stores a
 * members injector plus providers for the detail model and the record-detail view. get() takes one
 * value from each provider, passes them to the presenter's constructor, runs the members injector
 * on the new object and returns it. No instance is cached, so each get() call yields a separate
 * presenter.
 */
package com.ixleto.parent.mvp.presenter.pay;

import com.ixleto.parent.mvp.model.api.pay.IPayDetailModel;
import com.ixleto.parent.mvp.view.pay.IPayRecordDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayRecordDetailPresenter_Factory implements Factory<PayRecordDetailPresenter> {
  private final MembersInjector<PayRecordDetailPresenter> payRecordDetailPresenterMembersInjector;

  private final Provider<IPayDetailModel> iPayDetailModelProvider;

  private final Provider<IPayRecordDetailView> iPayRecordDetailViewProvider;

  public PayRecordDetailPresenter_Factory(
      MembersInjector<PayRecordDetailPresenter> payRecordDetailPresenterMembersInjector,
      Provider<IPayDetailModel> iPayDetailModelProvider,
      Provider<IPayRecordDetailView> iPayRecordDetailViewProvider) {
    // The null checks happen only when assertions are enabled; without them, a null provider shows
    // up as a NullPointerException once get() calls it.
    assert payRecordDetailPresenterMembersInjector != null;
    this.payRecordDetailPresenterMembersInjector = payRecordDetailPresenterMembersInjector;
    assert iPayDetailModelProvider != null;
    this.iPayDetailModelProvider = iPayDetailModelProvider;
    assert iPayRecordDetailViewProvider != null;
    this.iPayRecordDetailViewProvider = iPayRecordDetailViewProvider;
  }

  @Override
  public PayRecordDetailPresenter get() {
    return MembersInjectors.injectMembers(
        payRecordDetailPresenterMembersInjector,
        new PayRecordDetailPresenter(
            iPayDetailModelProvider.get(), iPayRecordDetailViewProvider.get()));
  }

  /**
   * Static entry point with the same effect as calling the constructor with these three arguments.
   */
  public static Factory<PayRecordDetailPresenter> create(
      MembersInjector<PayRecordDetailPresenter> payRecordDetailPresenterMembersInjector,
      Provider<IPayDetailModel> iPayDetailModelProvider,
      Provider<IPayRecordDetailView> iPayRecordDetailViewProvider) {
    return new PayRecordDetailPresenter_Factory(
        payRecordDetailPresenterMembersInjector,
        iPayDetailModelProvider,
        iPayRecordDetailViewProvider);
  }
}
