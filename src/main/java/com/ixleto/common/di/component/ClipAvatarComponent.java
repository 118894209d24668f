/*
 * Declares the per-activity component that injects an AvatarClipActivity, drawing on
 * ClipAvatarModule's bindings and on the objects AppComponent exposes.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.ClipAvatarModule;
import com.ixleto.common.ui.activity.AvatarClipActivity;

import dagger.Component;

@PerActivity
@Component(modules = ClipAvatarModule.class, dependencies = AppComponent.class)
public interface ClipAvatarComponent {

    void inject(AvatarClipActivity avatarClipActivity);
}
