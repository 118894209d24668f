/*
 * A Dagger members injector for SchoolAdmitionFragment. It stores the
 * SchoolAdmitionFragmentPrensent provider given at creation, and in injectMembers passes it,
 * together with the fragment, to the base fragment's injector, which sets mPresenter.
 */
package com.ixleto.common.ui.fragment.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmitionFragmentPrensent;
import com.ixleto.common.ui.BaseNewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolAdmitionFragment_MembersInjector implements MembersInjector<SchoolAdmitionFragment> {
  private final Provider<SchoolAdmitionFragmentPrensent> mPresenterProvider;

  public SchoolAdmitionFragment_MembersInjector(
      Provider<SchoolAdmitionFragmentPrensent> mPresenterProvider) {  
    // This is enforced only when assertions are on; otherwise a null provider is stored as it is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolAdmitionFragment> create(
      Provider<SchoolAdmitionFragmentPrensent> mPresenterProvider) {
    return new SchoolAdmitionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolAdmitionFragment instance) {
    // Rejects a null fragment by throwing a NullPointerException before the presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
