/*
 * Declares an activity-scoped Dagger component built on AppComponent and PayModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.PayModule;
import com.ixleto.common.ui.activity.volunteer.PayActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= PayModule.class)
public interface PayComponent {
    /**
     * Fills the PayActivity in the volunteer package.
     */
    void inject(PayActivity activity);
}
