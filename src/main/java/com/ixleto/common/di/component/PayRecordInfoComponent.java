/*
 * Declares an activity-scoped Dagger component built on AppComponent and PayRecordInfoModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.PayRecordInfoModule;
import com.ixleto.common.ui.activity.payrecord.PayRecordInfoActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= PayRecordInfoModule.class)
public interface PayRecordInfoComponent {
    /**
     * Fills the injectable fields of the PayRecordInfoActivity in the payrecord package.
     */
    void inject(PayRecordInfoActivity activity);
}
