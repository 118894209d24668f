/*
 * Declares the fragment-scoped component that injects SuperStudentHomeFragment from
 * SuperStuFragmentModule and the AppComponent's exposed helpers.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.parent.ui.fragment.SuperStudentHomeFragment;

import dagger.Component;

@PerFragment
@Component(modules = SuperStuFragmentModule.class,dependencies = AppComponent.class)
public interface SuperStuFragmentComponent {
    void inject(SuperStudentHomeFragment superstudentFragment);
}
