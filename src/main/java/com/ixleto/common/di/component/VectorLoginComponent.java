/*
 * Declares an activity-scoped component that shares LoginModule with LoginComponent;
 * DaggerVectorLoginComponent implements it.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.LoginModule;
import com.ixleto.common.ui.activity.VectorLoginActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= LoginModule.class)
public interface VectorLoginComponent {
    /**
     * Fills VectorLoginActivity with the presenter chain built there.
     */
    void inject(VectorLoginActivity activity);
}
