/*
 * Declares an activity-scoped Dagger component that draws on AppComponent and
 * InviteAnalysisModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.InviteAnalysisModule;
import com.ixleto.common.ui.activity.analysis.InviteAnalysisActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= InviteAnalysisModule.class)
public interface InviteAnalysisComponent {
    /**
     * Fills the injectable fields of the InviteAnalysisActivity in the analysis package.
     */
    void inject(InviteAnalysisActivity activity);
}
