package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.realques.IRealQuesModel;
import com.ixleto.common.mvp.model.api.realques.RealQuesModelImp;
import com.ixleto.common.mvp.view.IRealQuesView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class RealQuesModule {

    private IRealQuesView view;

    public RealQuesModule(IRealQuesView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IRealQuesView provideRealQuesView() {
        return this.view;
    }

    /**
     * The graph builds RealQuesModelImp; callers see it only as IRealQuesModel.
     */
    @PerActivity
    @Provides
    IRealQuesModel provideRealQuesModel(RealQuesModelImp model) {
        return model;
    }
}
