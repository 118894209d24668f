/*
 * Dagger members injector that sets the activity's mPresenter from a Provider each time
 * injectMembers is called, with create as its factory.
 */
package com.ixleto.common.ui.activity.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolAdmissionDetailActivity_MembersInjector
        implements MembersInjector<SchoolAdmissionDetailActivity> {
    private final Provider<SchoolAdmissionDetailPresenter> mPresenterProvider;

    public SchoolAdmissionDetailActivity_MembersInjector(
            Provider<SchoolAdmissionDetailPresenter> mPresenterProvider) {
        // Assertions run only when enabled, so a null provider otherwise fails later, at get() in
        // injectMembers.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SchoolAdmissionDetailActivity> create(
            Provider<SchoolAdmissionDetailPresenter> mPresenterProvider) {
        return new SchoolAdmissionDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SchoolAdmissionDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a new get() from the provider; whether it returns the same presenter
        // depends on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }
}
