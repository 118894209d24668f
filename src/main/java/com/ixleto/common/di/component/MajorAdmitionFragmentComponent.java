/*
 * Declares a Dagger component with fragment scope rather than activity scope, built on
 * AppComponent and MajorAdmitionFragmentModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.common.di.module.MajorAdmitionFragmentModule;
import com.ixleto.common.ui.fragment.volunteer.MajorAdmitionFragment;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules= MajorAdmitionFragmentModule.class)
public interface MajorAdmitionFragmentComponent {
    /**
     * Fills the injectable fields of MajorAdmitionFragment from this graph.
     */
    void inject(MajorAdmitionFragment fragment);
}
