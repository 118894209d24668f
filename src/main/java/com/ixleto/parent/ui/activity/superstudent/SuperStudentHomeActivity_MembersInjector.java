/*
 * Injects a SuperStuActPresenter into SuperStudentHomeActivity by taking a fresh value from the
 * stored provider for each injectMembers call.
 */
package com.ixleto.parent.ui.activity.superstudent;

import com.ixleto.parent.mvp.presenter.superstudent.SuperStuActPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperStudentHomeActivity_MembersInjector implements MembersInjector<SuperStudentHomeActivity> {
  private final Provider<SuperStuActPresenter> mPresenterProvider;

  public SuperStudentHomeActivity_MembersInjector(Provider<SuperStuActPresenter> mPresenterProvider) {  
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuperStudentHomeActivity> create(
      Provider<SuperStuActPresenter> mPresenterProvider) {  
    return new SuperStudentHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuperStudentHomeActivity instance) {  
    if (instance == null) {
      // A null target fails at once with a clear message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  
}
