/*
 * Supplies PayRecordPresenter objects to the injection graph. It is built through create() or the
 * constructor from a members injector and providers for the pay-record model and view, and keeps
 * them in final fields. Every get() fetches a model and a view, constructs a fresh presenter, and
 * returns it once the members injector has processed it.
 */
package com.ixleto.parent.mvp.presenter.pay;

import com.ixleto.parent.mvp.model.api.pay.IPayRecordModel;
import com.ixleto.parent.mvp.view.pay.IPayRecordView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayRecordPresenter_Factory implements Factory<PayRecordPresenter> {
  private final MembersInjector<PayRecordPresenter> payRecordPresenterMembersInjector;

  private final Provider<IPayRecordModel> iPayRecordModelProvider;

  private final Provider<IPayRecordView> iPayRecordViewProvider;

  public PayRecordPresenter_Factory(
      MembersInjector<PayRecordPresenter> payRecordPresenterMembersInjector,
      Provider<IPayRecordModel> iPayRecordModelProvider,
      Provider<IPayRecordView> iPayRecordViewProvider) {
    // These null guards take effect only when assertions are enabled at runtime; otherwise nulls
    // are stored, and a null provider fails at the first get().
    assert payRecordPresenterMembersInjector != null;
    this.payRecordPresenterMembersInjector = payRecordPresenterMembersInjector;
    assert iPayRecordModelProvider != null;
    this.iPayRecordModelProvider = iPayRecordModelProvider;
    assert iPayRecordViewProvider != null;
    this.iPayRecordViewProvider = iPayRecordViewProvider;
  }

  @Override
  public PayRecordPresenter get() {
    // The provider values are taken on each call, so scoping decides whether successive presenters
    // share a model or a view.
    return MembersInjectors.injectMembers(
        payRecordPresenterMembersInjector,
        new PayRecordPresenter(iPayRecordModelProvider.get(), iPayRecordViewProvider.get()));
  }

  public static Factory<PayRecordPresenter> create(
      MembersInjector<PayRecordPresenter> payRecordPresenterMembersInjector,
      Provider<IPayRecordModel> iPayRecordModelProvider,
      Provider<IPayRecordView> iPayRecordViewProvider) {
    return new PayRecordPresenter_Factory(
        payRecordPresenterMembersInjector, iPayRecordModelProvider, iPayRecordViewProvider);
  }
}
