/*
 * Dagger member injector for PayRecordListActivity. injectMembers takes a PayRecordPresenter from
 * the provider and stores it in the activity's mPresenter, after rejecting a null instance. It
 * must run before the activity uses its presenter.
 */
package com.ixleto.parent.ui.activity.pay;

import com.ixleto.parent.mvp.presenter.pay.PayRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayRecordListActivity_MembersInjector implements MembersInjector<PayRecordListActivity> {
  private final Provider<PayRecordPresenter> mPresenterProvider;

  public PayRecordListActivity_MembersInjector(Provider<PayRecordPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayRecordListActivity> create(Provider<PayRecordPresenter> mPresenterProvider) {  
      return new PayRecordListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayRecordListActivity instance) {  
    if (instance == null) {
      // Fails fast with a clear message rather than a bare NullPointerException at the field
      // assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
