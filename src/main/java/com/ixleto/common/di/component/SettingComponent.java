/*
 * Declares an activity-scoped Dagger component built on AppComponent and SettingModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.SettingModule;
import com.ixleto.common.ui.activity.SettingActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= SettingModule.class)
public interface SettingComponent {
    /**
     * Fills the injectable fields of a SettingActivity from this graph.
     */
    void inject(SettingActivity activity);
}
