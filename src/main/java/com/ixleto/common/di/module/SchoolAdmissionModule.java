package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionModelImp;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class SchoolAdmissionModule {

    private ISchoolAdmissionView view;

    public SchoolAdmissionModule(ISchoolAdmissionView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ISchoolAdmissionView provideMainView() {
        return this.view;
    }

    /**
     * The graph builds SchoolAdmissionModelImp; callers see it only as ISchoolAdmissionModel.
     */
    @PerActivity
    @Provides
    ISchoolAdmissionModel provideMainModel(SchoolAdmissionModelImp model) {
        return model;
    }
}
