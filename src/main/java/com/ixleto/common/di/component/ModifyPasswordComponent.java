/*
 * Declares an activity-scoped Dagger component built on AppComponent and ModifyPasswordModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.ModifyPasswordModule;
import com.ixleto.common.ui.activity.setting.ModifyPasswordActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= ModifyPasswordModule.class)
public interface ModifyPasswordComponent {
    /**
     * Fills the injectable fields of ModifyPasswordActivity in the setting package.
     */
    void inject(ModifyPasswordActivity activity);
}
