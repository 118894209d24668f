/*
 * Declares an activity-scoped Dagger component built on AppComponent and HtmlModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.HtmlModule;
import com.ixleto.common.ui.activity.BannerActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= HtmlModule.class)
public interface HtmlComponent {
    /**
     * Fills the injectable fields of BannerActivity, despite the component's name.
     */
    void inject(BannerActivity activity);
}
