/*
 * Declares an activity-scoped Dagger component built on AppComponent and MyCollectionModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.MyCollectionModule;
import com.ixleto.common.ui.activity.MyCollectionActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= MyCollectionModule.class)
public interface MyCollectionComponent {
    /**
     * Fills the injectable fields of a MyCollectionActivity from this graph.
     */
    void inject(MyCollectionActivity activity);
}
