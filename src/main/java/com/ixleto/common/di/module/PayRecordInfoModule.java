package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.payrecord.IPayRecordInfoModel;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordInfoModelImp;
import com.ixleto.common.mvp.view.IPayRecordInfoView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class PayRecordInfoModule {

    private IPayRecordInfoView view;

    public PayRecordInfoModule(IPayRecordInfoView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IPayRecordInfoView providePayRecordInfoView() {
        return this.view;
    }

    /**
     * The graph builds PayRecordInfoModelImp; callers see it only as IPayRecordInfoModel.
     */
    @PerActivity
    @Provides
    IPayRecordInfoModel providePayRecordInfoModel(PayRecordInfoModelImp model) {
        return model;
    }
}
