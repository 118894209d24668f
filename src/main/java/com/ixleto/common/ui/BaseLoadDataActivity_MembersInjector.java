/*
 * Dagger members injector that sets the activity's @Inject presenter field from a Provider. create
 * wraps a provider, and injectMembers fetches one presenter per call, so injecting twice replaces
 * mPresenter with the provider's next result.
 */
package com.ixleto.common.ui;

import com.ixleto.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadDataActivity_MembersInjector<P extends IBasePresenter>
        implements MembersInjector<BaseLoadDataActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadDataActivity_MembersInjector(Provider<P> mPresenterProvider) {
        // The assert is skipped unless assertions are enabled; without it, a null provider fails
        // only when injectMembers calls get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseLoadDataActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseLoadDataActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadDataActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }
}
