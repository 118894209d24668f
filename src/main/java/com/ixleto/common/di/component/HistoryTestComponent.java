/*
 * Declares an activity-scoped Dagger component built on AppComponent and HistoryTestModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.HistoryTestModule;
import com.ixleto.common.ui.activity.HistoryTestActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= HistoryTestModule.class)
public interface HistoryTestComponent {
    /**
     * Fills the injectable fields of a HistoryTestActivity from this graph.
     */
    void inject(HistoryTestActivity activity);
}
