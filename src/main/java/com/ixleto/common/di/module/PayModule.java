package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.IPayModel;
import com.ixleto.common.mvp.model.api.volunteer.PayModelImp;
import com.ixleto.common.mvp.view.volunteer.IPayView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class PayModule {

    private IPayView view;

    public PayModule(IPayView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IPayView providePayView() {
        return this.view;
    }

    /**
     * The graph builds PayModelImp; callers see it only as IPayModel.
     */
    @PerActivity
    @Provides
    IPayModel providePayModel(PayModelImp model) {
        return model;
    }
}
