/*
 * Declares an activity-scoped Dagger component built on AppComponent and SchoolAdmissionModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.SchoolAdmissionModule;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= SchoolAdmissionModule.class)
public interface SchoolAdmissionComponent {
    /**
     * Fills the injectable fields of the SchoolAdmissionActivity in the volunteer package.
     */
    void inject(SchoolAdmissionActivity activity);
}
