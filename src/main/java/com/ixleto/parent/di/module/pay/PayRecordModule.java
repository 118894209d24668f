/*
 * Dagger module that serves, within the activity scope, the view handed to its constructor and the
 * record model, binding IPayRecordModel to the PayRecordModelImp that Dagger builds.
 */
package com.ixleto.parent.di.module.pay;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.mvp.model.api.pay.IPayRecordModel;
import com.ixleto.parent.mvp.model.api.pay.PayRecordModelImp;
import com.ixleto.parent.mvp.view.pay.IPayRecordView;

import dagger.Module;
import dagger.Provides;

@Module
public class PayRecordModule {
    IPayRecordView iPayRecordView;

    /**
     * The view cannot be created by Dagger here, so it must be passed in when the module is built.
     */
    public PayRecordModule(IPayRecordView iPayRecordView) {
        this.iPayRecordView = iPayRecordView;
    }

    @Provides
    @PerActivity
     IPayRecordView providePayRecordView() {
        return iPayRecordView;
    }

    @Provides
    @PerActivity
     IPayRecordModel providePayRecordModel(PayRecordModelImp model) {
        return model;
    }
}
