/*
 * Declares a Dagger component scoped with @PerFragment whose single method injects
 * SuperStudentHomeFragment using bindings from SuperStuFragmentModule and objects exposed by
 * AppComponent.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.parent.di.module.SuperStuFragmentModule;
import com.ixleto.parent.ui.fragment.SuperStudentHomeFragment;

import dagger.Component;

@PerFragment
@Component(
    dependencies = AppComponent.class,
    modules = SuperStuFragmentModule.class
)
public interface SuperStuFragmentComponent {

    void inject(SuperStudentHomeFragment superStudentHomeFragment);
}
