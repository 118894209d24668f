/*
 * Declares an activity-scoped Dagger component built on AppComponent and SplashModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.SplashModule;
import com.ixleto.common.ui.activity.SplashActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= SplashModule.class)
public interface SplashComponent {
    /**
     * Fills the injectable fields of a SplashActivity from this graph.
     */
    void inject(SplashActivity activity);
}
