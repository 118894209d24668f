/*
 * Declares an activity-scoped Dagger component built on AppComponent and PayRecordListModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.PayRecordListModule;
import com.ixleto.common.ui.activity.payrecord.PayRecordListActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= PayRecordListModule.class)
public interface PayRecordListComponent {
    /**
     * Fills the injectable fields of the PayRecordListActivity in the payrecord package.
     */
    void inject(PayRecordListActivity activity);
}
