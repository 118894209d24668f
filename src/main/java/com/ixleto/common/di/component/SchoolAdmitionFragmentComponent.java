/*
 * Declares a Dagger component with fragment scope rather than activity scope, built on
 * AppComponent and SchoolAdmitionFragmentModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.common.di.module.SchoolAdmitionFragmentModule;
import com.ixleto.common.ui.fragment.volunteer.SchoolAdmitionFragment;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules= SchoolAdmitionFragmentModule.class)
public interface SchoolAdmitionFragmentComponent {
    /**
     * Fills the injectable fields of SchoolAdmitionFragment from this graph.
     */
    void inject(SchoolAdmitionFragment fragment);
}
