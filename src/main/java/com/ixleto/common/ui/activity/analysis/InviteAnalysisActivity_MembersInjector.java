/*
 * Assigns an InviteAnalysisPresenter taken from the held provider to the mPresenter field of an
 * InviteAnalysisActivity. create and the constructor only store the provider, and the assert
 * checks it only when assertions are enabled.
 */
package com.ixleto.common.ui.activity.analysis;

import com.ixleto.common.mvp.presenter.InviteAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteAnalysisActivity_MembersInjector implements MembersInjector<InviteAnalysisActivity> {
  private final Provider<InviteAnalysisPresenter> mPresenterProvider;

  public InviteAnalysisActivity_MembersInjector(Provider<InviteAnalysisPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteAnalysisActivity> create(
      Provider<InviteAnalysisPresenter> mPresenterProvider) {
    return new InviteAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteAnalysisActivity instance) {
    // A null activity throws NullPointerException; otherwise each call asks the provider again.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
