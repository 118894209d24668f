package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.IPayResultModel;
import com.ixleto.common.mvp.model.api.volunteer.PayResultModelImp;
import com.ixleto.common.mvp.view.volunteer.IPayResultView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class PayResultModule {

    private IPayResultView view;

    public PayResultModule(IPayResultView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IPayResultView providePayResultView() {
        return this.view;
    }

    /**
     * The graph builds PayResultModelImp; callers see it only as IPayResultModel.
     */
    @PerActivity
    @Provides
    IPayResultModel providePayResultModel(PayResultModelImp model) {
        return model;
    }
}
