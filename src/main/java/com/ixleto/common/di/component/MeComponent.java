package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.MeModule;
import com.ixleto.common.ui.fragment.main.MeFragment;

import dagger.Component;

/**
 * Dagger2 component
 * Inject target place by injecting into the MeFragment.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= MeModule.class)
public interface MeComponent {
    void inject(MeFragment fragment);
}
