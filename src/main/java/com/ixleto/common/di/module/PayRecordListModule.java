package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.payrecord.IPayRecordListModel;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordListModelImp;
import com.ixleto.common.mvp.view.IPayRecordListView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class PayRecordListModule {

    private IPayRecordListView view;

    public PayRecordListModule(IPayRecordListView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IPayRecordListView providePayRecordListView() {
        return this.view;
    }

    /**
     * The graph builds PayRecordListModelImp; callers see it only as IPayRecordListModel.
     */
    @PerActivity
    @Provides
    IPayRecordListModel providePayRecordListModel(PayRecordListModelImp model) {
        return model;
    }
}
