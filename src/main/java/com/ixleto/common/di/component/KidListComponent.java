/*
 * Declares an activity-scoped Dagger component built on AppComponent and KidListModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.KidListModule;
import com.ixleto.common.ui.activity.bind.MyKidListActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= KidListModule.class)
public interface KidListComponent {
    /**
     * Fills the injectable fields of MyKidListActivity in the bind package.
     */
    void inject(MyKidListActivity activity);
}
