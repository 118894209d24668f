/*
 * A Dagger members injector that supplies a MajorAdmitionFragment's presenter. It keeps one
 * provider of MajorAdmitionPresenter, and for each fragment passed to injectMembers it hands that
 * provider to the base fragment's injector, which sets mPresenter.
 */
package com.ixleto.common.ui.fragment.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.MajorAdmitionPresenter;
import com.ixleto.common.ui.BaseNewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MajorAdmitionFragment_MembersInjector implements MembersInjector<MajorAdmitionFragment> {
  private final Provider<MajorAdmitionPresenter> mPresenterProvider;

  public MajorAdmitionFragment_MembersInjector(Provider<MajorAdmitionPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MajorAdmitionFragment> create(
      Provider<MajorAdmitionPresenter> mPresenterProvider) {
    return new MajorAdmitionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MajorAdmitionFragment instance) {
    // A null fragment fails here with a NullPointerException before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
