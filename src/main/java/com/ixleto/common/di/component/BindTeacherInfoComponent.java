/*
 * Declares the per-activity component whose inject method fills BindTeacherInfoActivity's fields
 * from BindTeacherInfoModule and from the objects AppComponent exposes.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.BindTeacherInfoModule;
import com.ixleto.common.ui.activity.bind.BindTeacherInfoActivity;

import dagger.Component;

@PerActivity
@Component(modules = BindTeacherInfoModule.class, dependencies = AppComponent.class)
public interface BindTeacherInfoComponent {

    void inject(BindTeacherInfoActivity bindTeacherInfoActivity);

}
