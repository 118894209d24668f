/*
 * Declares the activity-scoped component that injects a BlankActivity using BlankModule's bindings
 * and the objects AppComponent exposes.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.BlankModule;
import com.ixleto.common.ui.activity.BlankActivity;

import dagger.Component;

@PerActivity
@Component(modules = BlankModule.class, dependencies = AppComponent.class)
public interface BlankComponent {

    void inject(BlankActivity activity);

}
