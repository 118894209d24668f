/*
 * Declares a Dagger component scoped with @PerActivity that combines AppComponent with MainModule
 * and exposes one method to inject a ParentMainActivity.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.di.module.MainModule;
import com.ixleto.parent.ui.activity.ParentMainActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = MainModule.class
)
public interface MainComponent    {
    void inject(ParentMainActivity parentMainActivity);
}
