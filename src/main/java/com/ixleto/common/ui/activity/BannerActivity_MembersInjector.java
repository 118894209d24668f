/*
 * Gives BannerActivity its HtmlPresenter by assigning mPresenter from the Provider stored at
 * construction. create returns a new injector around a given provider.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.HtmlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerActivity_MembersInjector implements MembersInjector<BannerActivity> {
  private final Provider<HtmlPresenter> mPresenterProvider;

  public BannerActivity_MembersInjector(Provider<HtmlPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BannerActivity> create(Provider<HtmlPresenter> mPresenterProvider) {
    return new BannerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BannerActivity instance) {
    // Null targets are refused with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
