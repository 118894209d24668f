package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.practice.IPracticeAnswerModel;
import com.ixleto.common.mvp.model.api.practice.PracticeAnswerModelImp;
import com.ixleto.common.mvp.view.IPracticeAnswerView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class PracticeAnswerModule {

    private IPracticeAnswerView view;

    public PracticeAnswerModule(IPracticeAnswerView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IPracticeAnswerView providePracticeAnswerView() {
        return this.view;
    }

    /**
     * The graph builds PracticeAnswerModelImp; callers see it only as IPracticeAnswerModel.
     */
    @PerActivity
    @Provides
    IPracticeAnswerModel providePracticeAnswerModel(PracticeAnswerModelImp model) {
        return model;
    }
}
