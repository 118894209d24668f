/*
 * Declares an activity-scoped Dagger component built on AppComponent and LoginModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.LoginModule;
import com.ixleto.common.ui.activity.LoginActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= LoginModule.class)
public interface LoginComponent {
    /**
     * Fills LoginActivity; VectorLoginComponent uses the same LoginModule.
     */
    void inject(LoginActivity activity);
}
