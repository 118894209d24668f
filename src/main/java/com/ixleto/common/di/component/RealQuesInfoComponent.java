/*
 * Declares an activity-scoped Dagger component built on AppComponent and RealQuesInfoModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.RealQuesInfoModule;
import com.ixleto.common.ui.activity.realques.RealQuesInfoActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= RealQuesInfoModule.class)
public interface RealQuesInfoComponent {
    /**
     * Fills the injectable fields of the RealQuesInfoActivity in the realques package.
     */
    void inject(RealQuesInfoActivity activity);
}
