package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionDetailModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionDetailModelImp;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionDetailView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class SchoolAdmissionDetailModule {

    private ISchoolAdmissionDetailView view;

    public SchoolAdmissionDetailModule(ISchoolAdmissionDetailView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ISchoolAdmissionDetailView provideMainView() {
        return this.view;
    }

    /**
     * The graph builds SchoolAdmissionDetailModelImp; callers see it only as ISchoolAdmissionDetailModel.
     */
    @PerActivity
    @Provides
    ISchoolAdmissionDetailModel provideMainModel(SchoolAdmissionDetailModelImp model) {
        return model;
    }
}
