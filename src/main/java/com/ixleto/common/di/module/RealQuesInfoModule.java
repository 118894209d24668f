package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.realques.IRealQuesInfoModel;
import com.ixleto.common.mvp.model.api.realques.RealQuesInfoModelImp;
import com.ixleto.common.mvp.view.IRealQuesInfoView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class RealQuesInfoModule {

    private IRealQuesInfoView view;

    public RealQuesInfoModule(IRealQuesInfoView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IRealQuesInfoView provideRealQuesInfoView() {
        return this.view;
    }

    /**
     * The graph builds RealQuesInfoModelImp; callers see it only as IRealQuesInfoModel.
     */
    @PerActivity
    @Provides
    IRealQuesInfoModel provideRealQuesInfoModel(RealQuesInfoModelImp model) {
        return model;
    }
}
