/*
 * Sets the mPresenter field of a PayRecordListActivity from a Provider of PayRecordListPresenter.
 * create is a static shortcut for the constructor, and the constructor's null assert runs only
 * when Java assertions are enabled. Each injectMembers call asks the provider again for an
 * instance.
 */
package com.ixleto.common.ui.activity.payrecord;

import com.ixleto.common.mvp.presenter.PayRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayRecordListActivity_MembersInjector implements MembersInjector<PayRecordListActivity> {
  private final Provider<PayRecordListPresenter> mPresenterProvider;

  public PayRecordListActivity_MembersInjector(Provider<PayRecordListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayRecordListActivity> create(
      Provider<PayRecordListPresenter> mPresenterProvider) {  
    return new PayRecordListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayRecordListActivity instance) {  
    // A null activity fails at once with NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
