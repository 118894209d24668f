/*
 * Declares the @PerActivity component for VolunteerActivity over AppComponent and VolunteerModule;
 * DaggerVolunteerComponent implements it, and its Builder requires both before build().
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.ui.activity.volunteer.VolunteerActivity;
import com.ixleto.parent.di.module.VolunteerModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = VolunteerModule.class
)
public interface VolunteerComponent {
    void inject(VolunteerActivity activity);
}
