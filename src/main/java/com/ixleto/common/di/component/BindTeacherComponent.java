/*
 * Declares the per-activity component for BindTeacherActivity, which joins BindTeacherModule's
 * bindings with what AppComponent exposes and injects that activity's fields.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.BindTeacherModule;
import com.ixleto.common.ui.activity.BindTeacherActivity;

import dagger.Component;

@PerActivity
@Component(modules = BindTeacherModule.class, dependencies = AppComponent.class)
public interface BindTeacherComponent {

    void inject(BindTeacherActivity activity);

}
