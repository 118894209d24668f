/*
 * Sets the mPresenter field of a MyKidListActivity from a Provider of KidListPresenter. create is
 * a static shortcut for the constructor, and the constructor's null assert runs only when Java
 * assertions are enabled. Each injectMembers call asks the provider again.
 */
package com.ixleto.common.ui.activity.bind;

import com.ixleto.common.mvp.presenter.KidListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyKidListActivity_MembersInjector implements MembersInjector<MyKidListActivity> {
  private final Provider<KidListPresenter> mPresenterProvider;

  public MyKidListActivity_MembersInjector(Provider<KidListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyKidListActivity> create(
      Provider<KidListPresenter> mPresenterProvider) {  
    return new MyKidListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyKidListActivity instance) {  
    // A null activity fails at once with NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
