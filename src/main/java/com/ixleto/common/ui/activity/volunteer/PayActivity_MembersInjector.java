/*
 * Fills PayActivity's presenter field from a Provider given at construction; injection fails on a
 * null activity.
 */
package com.ixleto.common.ui.activity.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PayActivity.mPresenter, taking a fresh get() from the provider on each injection.
 */
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to calling the constructor directly; no instance is cached.
   */
  public static MembersInjector<PayActivity> create(Provider<PayPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, so the field must remain reachable from this package, and a new
    // get() result replaces any earlier one.
    instance.mPresenter = mPresenterProvider.get();
  }
}
