/*
 * Hands the history-test screen's view and model to a Dagger graph. The view passed to the
 * constructor is returned as is, and the model is whatever instance the graph builds for
 * HistoryTestModelImp.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.superstudent.HistoryTestModelImp;
import com.ixleto.common.mvp.model.api.superstudent.IHistoryTestModel;
import com.ixleto.common.mvp.view.IHistoryTestView;

import dagger.Provides;

@dagger.Module
public class HistoryTestModule {

    /**
     * Set once by the constructor and returned on every call to provideHistoryTestView.
     */
    private IHistoryTestView mView;

    public HistoryTestModule(IHistoryTestView mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    IHistoryTestView provideHistoryTestView() {
        return mView;
    }

    @PerActivity
    @Provides
    IHistoryTestModel provideHistoryTestModel(HistoryTestModelImp mModel) {
        // Returns the injected implementation under the IHistoryTestModel interface, so its
        // dependencies are resolved by the graph rather than by this module.
        return mModel;
    }
}
