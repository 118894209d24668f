/*
 * Declares a Dagger component scoped with @PerFragment that injects ParentHomeFragment, taking
 * AppComponent as a dependency and HomeModule for its bindings.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.parent.di.module.HomeModule;
import com.ixleto.parent.ui.fragment.ParentHomeFragment;

import dagger.Component;

@PerFragment
@Component(
    dependencies = AppComponent.class,
    modules = HomeModule.class
)
public interface HomeComponent {
    void inject(ParentHomeFragment parentHomeFragment);
}
