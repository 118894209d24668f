/*
 * Declares an activity-scoped Dagger component built on AppComponent and TfTestModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.TfTestModule;
import com.ixleto.common.ui.activity.volunteer.TfTestActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= TfTestModule.class)
public interface TfTestComponent {
    /**
     * Fills the injectable fields of the TfTestActivity in the volunteer package.
     */
    void inject(TfTestActivity activity);
}
