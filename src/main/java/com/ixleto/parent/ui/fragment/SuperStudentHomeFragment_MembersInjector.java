/*
 * Dagger members injector for SuperStudentHomeFragment: it holds a Provider for
 * SuperStuFragmentPresenter and, on each injectMembers call, hands the fragment to
 * BaseNewFragment_MembersInjector to set its presenter field.
 */
package com.ixleto.parent.ui.fragment;

import com.ixleto.common.ui.BaseNewFragment_MembersInjector;
import com.ixleto.parent.mvp.presenter.superstudent.SuperStuFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperStudentHomeFragment_MembersInjector
    implements MembersInjector<SuperStudentHomeFragment> {
  private final Provider<SuperStuFragmentPresenter> mPresenterProvider;

  public SuperStudentHomeFragment_MembersInjector(
      Provider<SuperStuFragmentPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuperStudentHomeFragment> create(
      Provider<SuperStuFragmentPresenter> mPresenterProvider) {
    return new SuperStudentHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuperStudentHomeFragment instance) {
    // A null fragment is rejected before the presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
