/*
 * Declares an activity-scoped Dagger component built on AppComponent and PublishAnalysisModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.PublishAnalysisModule;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= PublishAnalysisModule.class)
public interface PublishAnalysisComponent {
    /**
     * Fills the injectable fields of the PublishAnalysisActivity in the analysis package.
     */
    void inject(PublishAnalysisActivity activity);
}
