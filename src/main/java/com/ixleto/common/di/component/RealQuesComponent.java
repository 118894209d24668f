/*
 * Declares an activity-scoped Dagger component built on AppComponent and RealQuesModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.RealQuesModule;
import com.ixleto.common.ui.activity.realques.RealQuesListActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= RealQuesModule.class)
public interface RealQuesComponent {
    /**
     * Fills RealQuesListActivity; the component name omits "List".
     */
    void inject(RealQuesListActivity activity);
}
