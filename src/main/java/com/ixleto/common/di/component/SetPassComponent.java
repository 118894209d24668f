/*
 * Declares an activity-scoped Dagger component built on AppComponent and SetPassModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.SetPassModule;
import com.ixleto.common.ui.activity.SetPassActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= SetPassModule.class)
public interface SetPassComponent {
    /**
     * Fills the injectable fields of a SetPassActivity from this graph.
     */
    void inject(SetPassActivity activity);
}
