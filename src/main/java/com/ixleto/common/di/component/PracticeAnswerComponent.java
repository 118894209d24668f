/*
 * Declares an activity-scoped Dagger component built on AppComponent and PracticeAnswerModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.PracticeAnswerModule;
import com.ixleto.common.ui.activity.practice.PracticeAnswerActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= PracticeAnswerModule.class)
public interface PracticeAnswerComponent {
    /**
     * Fills the injectable fields of the PracticeAnswerActivity in the practice package.
     */
    void inject(PracticeAnswerActivity activity);
}
