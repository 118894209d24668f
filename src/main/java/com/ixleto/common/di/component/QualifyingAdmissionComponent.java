/*
 * Declares an activity-scoped Dagger component built on AppComponent and
 * QualifyingAdmissionModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.QualifyingAdmissionModule;
import com.ixleto.common.ui.activity.volunteer.QualifyingAdmissionActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= QualifyingAdmissionModule.class)
public interface QualifyingAdmissionComponent {
    /**
     * Fills the injectable fields of the QualifyingAdmissionActivity in the volunteer package.
     */
    void inject(QualifyingAdmissionActivity activity);
}
