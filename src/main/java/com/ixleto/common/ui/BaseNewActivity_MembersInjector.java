/*
 * Dagger members injector for BaseNewActivity. It holds a presenter Provider and assigns
 * provider.get() to the public mPresenter field on each injectMembers call. create is a static
 * factory equal to the constructor, and a null activity throws NullPointerException.
 */
package com.ixleto.common.ui;

import com.ixleto.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNewActivity_MembersInjector<P extends IBasePresenter>
        implements MembersInjector<BaseNewActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseNewActivity_MembersInjector(Provider<P> mPresenterProvider) {
        // Validated only when assertions are on.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseNewActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseNewActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseNewActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }
}
