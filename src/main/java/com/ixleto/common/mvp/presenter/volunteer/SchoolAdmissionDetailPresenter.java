/*
 * Joins a school admission detail view to its model through BaseNewPresenter. It adds no requests
 * of its own and returns false from useEventBus.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionDetailModel;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionDetailView;

import javax.inject.Inject;


public class SchoolAdmissionDetailPresenter extends BaseNewPresenter<ISchoolAdmissionDetailModel, ISchoolAdmissionDetailView> {

    @Inject
    public SchoolAdmissionDetailPresenter(ISchoolAdmissionDetailModel iSchoolAdmissionDetailModel, ISchoolAdmissionDetailView iSchoolAdmissionDetailView) {
        super(iSchoolAdmissionDetailModel, iSchoolAdmissionDetailView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


}
