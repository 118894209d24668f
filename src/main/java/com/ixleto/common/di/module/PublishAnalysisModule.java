package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.analysis.IPublishAnalysisModel;
import com.ixleto.common.mvp.model.api.analysis.PublishAnalysisModelImp;
import com.ixleto.common.mvp.view.IPublishAnalysisView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class PublishAnalysisModule {

    private IPublishAnalysisView view;

    public PublishAnalysisModule(IPublishAnalysisView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IPublishAnalysisView providePublishAnalysisView() {
        return this.view;
    }

    /**
     * The graph builds PublishAnalysisModelImp; callers see it only as IPublishAnalysisModel.
     */
    @PerActivity
    @Provides
    IPublishAnalysisModel providePublishAnalysisModel(PublishAnalysisModelImp model) {
        return model;
    }
}
