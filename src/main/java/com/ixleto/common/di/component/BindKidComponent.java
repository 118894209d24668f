/*
 * Declares the activity-scoped component that injects a BindKidActivity from BindKidModule's
 * bindings plus the objects AppComponent exposes.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.BindKidModule;
import com.ixleto.common.ui.activity.BindKidActivity;

import dagger.Component;

@PerActivity
@Component(modules = BindKidModule.class, dependencies = AppComponent.class)
public interface BindKidComponent {

    void inject(BindKidActivity activity);

}
