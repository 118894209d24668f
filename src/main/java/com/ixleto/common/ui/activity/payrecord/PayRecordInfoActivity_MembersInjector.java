/*
 * Sets the mPresenter field of a PayRecordInfoActivity from a Provider of PayRecordInfoPresenter.
 * create is a static shortcut for the constructor, and the constructor's null assert runs only
 * when Java assertions are enabled. Each injectMembers call asks the provider again for an
 * instance.
 */
package com.ixleto.common.ui.activity.payrecord;

import com.ixleto.common.mvp.presenter.PayRecordInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayRecordInfoActivity_MembersInjector implements MembersInjector<PayRecordInfoActivity> {
  private final Provider<PayRecordInfoPresenter> mPresenterProvider;

  public PayRecordInfoActivity_MembersInjector(Provider<PayRecordInfoPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayRecordInfoActivity> create(
      Provider<PayRecordInfoPresenter> mPresenterProvider) {  
    return new PayRecordInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayRecordInfoActivity instance) {  
    // A null activity fails at once with NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
