package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.IQualifyingAdmissionModel;
import com.ixleto.common.mvp.model.api.volunteer.QualifyingAdmissionModelImp;
import com.ixleto.common.mvp.view.volunteer.IQualifyingAdmissionView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class QualifyingAdmissionModule {

    private IQualifyingAdmissionView view;

    public QualifyingAdmissionModule(IQualifyingAdmissionView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IQualifyingAdmissionView provideMainView() {
        return this.view;
    }

    /**
     * The graph builds QualifyingAdmissionModelImp; callers see it only as IQualifyingAdmissionModel.
     */
    @PerActivity
    @Provides
    IQualifyingAdmissionModel provideMainModel(QualifyingAdmissionModelImp model) {
        return model;
    }
}
