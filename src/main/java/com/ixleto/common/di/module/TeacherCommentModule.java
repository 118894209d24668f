/*
 * Dagger module that binds ITeacherCommentView to the view supplied at construction and
 * ITeacherCommentModel to the TeacherCommentModelImp that Dagger injects. Both bindings carry
 * @PerActivity.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.teachercomment.ITeacherCommentModel;
import com.ixleto.common.mvp.model.api.teachercomment.TeacherCommentModelImp;
import com.ixleto.common.mvp.view.ITeacherCommentView;

import dagger.Module;
import dagger.Provides;

@Module
public class TeacherCommentModule {
    /**
     * Stored once by the constructor and returned unchanged by provideTeacherCommentView.
     */
    private ITeacherCommentView view;

    public TeacherCommentModule(ITeacherCommentView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ITeacherCommentView provideTeacherCommentView() {
        return this.view;
    }

    @PerActivity
    @Provides
    ITeacherCommentModel provideTeacherCommentModel(TeacherCommentModelImp model) {
        return model;
    }
}
