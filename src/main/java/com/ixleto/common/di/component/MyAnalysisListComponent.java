/*
 * Declares an activity-scoped Dagger component that reuses MyAnalysisModule with AppComponent.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.MyAnalysisModule;
import com.ixleto.common.ui.activity.personcenter.MyAnalysisActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= MyAnalysisModule.class)
public interface MyAnalysisListComponent {
    /**
     * The target is the MyAnalysisActivity in the personcenter package.
     */
    void inject(MyAnalysisActivity activity);
}
