/*
 * Declares an activity-scoped Dagger component built on AppComponent and PayResultModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.PayResultModule;
import com.ixleto.common.ui.activity.volunteer.PayResultActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= PayResultModule.class)
public interface PayResultComponent {
    /**
     * Fills the injectable fields of the PayResultActivity in the volunteer package.
     */
    void inject(PayResultActivity activity);
}
