/*
 * Dagger members injector for the fragment: it holds a presenter provider and, when injecting,
 * delegates to the base fragment's injector to fill the presenter field.
 */
package com.ixleto.common.ui.fragment.main;

import com.ixleto.common.mvp.presenter.MePresenter;
import com.ixleto.common.ui.BaseNewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mPresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mPresenterProvider) {
    return new MeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // A null target fails at once with an explicit NullPointerException instead of failing later
    // during field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
