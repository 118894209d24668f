/*
 * Declares an activity-scoped Dagger component built on AppComponent and TfTestNoteModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.TfTestNoteModule;
import com.ixleto.common.ui.activity.volunteer.TfTestNoteActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= TfTestNoteModule.class)
public interface TfTestNoteComponent {
    /**
     * Fills the injectable fields of the TfTestNoteActivity in the volunteer package.
     */
    void inject(TfTestNoteActivity activity);
}
