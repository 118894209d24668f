/*
 * Assigns a LoginPresenter taken from the held provider to the mPresenter field of a
 * VectorLoginActivity. create and the constructor only store the provider, and the assert checks
 * it only when assertions are enabled.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VectorLoginActivity_MembersInjector implements MembersInjector<VectorLoginActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public VectorLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VectorLoginActivity> create(Provider<LoginPresenter> mPresenterProvider) {
        return new VectorLoginActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VectorLoginActivity instance) {
        // A null activity throws NullPointerException; otherwise each call asks the provider
        // again.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
