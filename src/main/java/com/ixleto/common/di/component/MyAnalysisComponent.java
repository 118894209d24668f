package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.MyAnalysisModule;
import com.ixleto.common.ui.activity.MyAnalysisActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= MyAnalysisModule.class)
public interface MyAnalysisComponent {
    /**
     * This is the MyAnalysisActivity in com.ixleto.common.ui.activity, not the one in personcenter.
     */
    void inject(MyAnalysisActivity activity);
}
