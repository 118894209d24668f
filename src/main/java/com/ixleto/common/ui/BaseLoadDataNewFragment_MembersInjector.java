/*
 * Dagger members injector for BaseLoadDataNewFragment. injectMembers writes a fresh provider
 * result into mPresenter, a protected field that this class can reach because it is in the
 * fragment's package. A null fragment is rejected with NullPointerException before the provider is
 * touched.
 */
package com.ixleto.common.ui;

import com.ixleto.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadDataNewFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseLoadDataNewFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadDataNewFragment_MembersInjector(Provider<P> mPresenterProvider) {
        // Checked only when assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseLoadDataNewFragment<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseLoadDataNewFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadDataNewFragment<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }
}
