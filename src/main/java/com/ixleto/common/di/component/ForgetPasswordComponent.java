/*
 * Declares an activity-scoped Dagger component that takes dependencies from AppComponent and
 * bindings from ForgetPasswordModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.ForgetPasswordModule;
import com.ixleto.common.ui.activity.ForgetPasswordActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= ForgetPasswordModule.class)
public interface ForgetPasswordComponent {
    /**
     * Fills the injectable fields of a ForgetPasswordActivity from this graph.
     */
    void inject(ForgetPasswordActivity activity);
}
