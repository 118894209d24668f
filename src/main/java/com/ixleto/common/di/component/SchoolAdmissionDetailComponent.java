/*
 * Declares an activity-scoped Dagger component built on AppComponent and
 * SchoolAdmissionDetailModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.SchoolAdmissionDetailModule;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionDetailActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= SchoolAdmissionDetailModule.class)
public interface SchoolAdmissionDetailComponent {
    /**
     * Fills the injectable fields of the SchoolAdmissionDetailActivity in the volunteer package.
     */
    void inject(SchoolAdmissionDetailActivity activity);
}
