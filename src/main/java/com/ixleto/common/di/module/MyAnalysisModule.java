package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.me.contact.IMyAnalysisModel;
import com.ixleto.common.mvp.model.api.me.imp.MyAnalysisModelImp;
import com.ixleto.common.mvp.view.IMyAnalysisView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class MyAnalysisModule {

    private IMyAnalysisView view;

    public MyAnalysisModule(IMyAnalysisView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IMyAnalysisView provideMyAnalysisView() {
        return this.view;
    }

    /**
     * The graph builds MyAnalysisModelImp; callers see it only as IMyAnalysisModel.
     */
    @PerActivity
    @Provides
    IMyAnalysisModel provideMyAnalysisModel(MyAnalysisModelImp model) {
        return model;
    }
}
