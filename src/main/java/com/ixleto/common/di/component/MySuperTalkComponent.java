/*
 * Declares an activity-scoped Dagger component built on AppComponent and MySuperTalkModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.MySuperTalkModule;
import com.ixleto.common.ui.activity.MySuperTalkActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= MySuperTalkModule.class)
public interface MySuperTalkComponent {
    /**
     * Fills the injectable fields of a MySuperTalkActivity from this graph.
     */
    void inject(MySuperTalkActivity activity);
}
