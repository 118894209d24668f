/*
 * Injects a WorkListPresenter into ParentWrokListActivity by setting its mPresenter field from the
 * stored provider. A new value is taken on each call.
 */
package com.ixleto.parent.ui.activity.work;

import com.ixleto.parent.mvp.presenter.work.WorkListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentWrokListActivity_MembersInjector implements MembersInjector<ParentWrokListActivity> {
  private final Provider<WorkListPresenter> mPresenterProvider;

  public ParentWrokListActivity_MembersInjector(Provider<WorkListPresenter> mPresenterProvider) {  
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParentWrokListActivity> create(
      Provider<WorkListPresenter> mPresenterProvider) {  
    return new ParentWrokListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParentWrokListActivity instance) {  
    if (instance == null) {
      // A null target fails right away instead of later, when the field is assigned.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  
}
