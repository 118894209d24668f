/*
 * Declares the @PerActivity component for PayRecordListActivity over AppComponent and
 * PayRecordModule; DaggerPayComponent implements it, caching the model and view per instance.
 */
package com.ixleto.parent.di.component.pay;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.di.module.pay.PayRecordModule;
import com.ixleto.parent.ui.activity.pay.PayRecordListActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = PayRecordModule.class
)
public interface PayComponent {

    void inject(PayRecordListActivity payRecordListActivity);
}
