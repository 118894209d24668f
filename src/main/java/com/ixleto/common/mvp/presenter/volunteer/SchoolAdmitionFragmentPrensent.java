/*
 * Passes a fragment model and view to the shared presenter base and turns off event-bus use. It
 * adds no other behaviour.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionFragmentModel;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmitionFragmentView;

import javax.inject.Inject;

public class SchoolAdmitionFragmentPrensent extends BaseNewPresenter<ISchoolAdmissionFragmentModel, ISchoolAdmitionFragmentView> {
    @Inject
    public SchoolAdmitionFragmentPrensent(ISchoolAdmissionFragmentModel iSchoolAdmissionFragmentModel, ISchoolAdmitionFragmentView iSchoolAdmitionFragmentView) {
        super(iSchoolAdmissionFragmentModel, iSchoolAdmitionFragmentView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
