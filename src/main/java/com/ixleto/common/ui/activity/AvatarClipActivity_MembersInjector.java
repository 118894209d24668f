/*
 * Supplies AvatarClipActivity with its ClipAvatarPresenter by assigning mPresenter from the
 * Provider held since construction. create is a static factory, and each injection asks the
 * provider again.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.ClipAvatarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarClipActivity_MembersInjector implements MembersInjector<AvatarClipActivity> {
  private final Provider<ClipAvatarPresenter> mPresenterProvider;

  public AvatarClipActivity_MembersInjector(Provider<ClipAvatarPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AvatarClipActivity> create(Provider<ClipAvatarPresenter> mPresenterProvider) {
    return new AvatarClipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AvatarClipActivity instance) {
    // A null activity fails here with NullPointerException, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
