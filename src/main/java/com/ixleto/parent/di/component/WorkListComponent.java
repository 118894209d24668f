/*
 * Declares the @PerActivity component for ParentWrokListActivity over AppComponent and
 * WorkListModule; DaggerWorkListComponent implements it, and build() fails unless both are set.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.di.module.WorkListModule;
import com.ixleto.parent.ui.activity.work.ParentWrokListActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = WorkListModule.class
)
public interface WorkListComponent {

    void inject(ParentWrokListActivity parentWrokListActivity);

}
