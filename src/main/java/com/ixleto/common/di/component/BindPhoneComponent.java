/*
 * Declares the activity-scoped component that fills a BindPhoneActivity's injected fields using
 * BindPhoneModule and the objects AppComponent exposes.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.BindPhoneModule;
import com.ixleto.common.ui.activity.BindPhoneActivity;

import dagger.Component;

@PerActivity
@Component(modules = BindPhoneModule.class, dependencies = AppComponent.class)
public interface BindPhoneComponent {

    void inject(BindPhoneActivity activity);

}
