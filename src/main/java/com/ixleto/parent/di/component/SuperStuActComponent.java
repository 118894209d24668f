/*
 * Declares a Dagger component scoped with @PerActivity that uses AppComponent as a dependency and
 * SuperStuActModule for bindings, and injects SuperStudentHomeActivity through its single method.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.di.module.SuperStuActModule;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = SuperStuActModule.class
)
public interface SuperStuActComponent {

    void inject(SuperStudentHomeActivity superStudentHomeActivity);
}
