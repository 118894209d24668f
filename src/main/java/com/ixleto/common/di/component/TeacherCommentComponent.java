/*
 * Declares an activity-scoped Dagger component built on AppComponent and TeacherCommentModule.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.di.module.TeacherCommentModule;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity;

import dagger.Component;

/**
 * Dagger2 component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules= TeacherCommentModule.class)
public interface TeacherCommentComponent {
    /**
     * Fills TeacherCommentInfoActivity, the detail screen in the teachercomment package.
     */
    void inject(TeacherCommentInfoActivity activity);
}
