/*
 * Builds TeacherCommentPresenter instances for Dagger. Each get() call takes a model and a view
 * from the providers, builds the presenter through its @Inject constructor, and hands it to the
 * members injector before returning it. create is a static shortcut that wraps the same three
 * arguments in a new factory. The null checks on the arguments are assert statements, so they take
 * effect only when Java assertions are enabled.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.teachercomment.ITeacherCommentModel;
import com.ixleto.common.mvp.view.ITeacherCommentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherCommentPresenter_Factory implements Factory<TeacherCommentPresenter> {
  private final MembersInjector<TeacherCommentPresenter> teacherCommentPresenterMembersInjector;

  private final Provider<ITeacherCommentModel> modelProvider;

  private final Provider<ITeacherCommentView> viewProvider;

  public TeacherCommentPresenter_Factory(
      MembersInjector<TeacherCommentPresenter> teacherCommentPresenterMembersInjector,
      Provider<ITeacherCommentModel> modelProvider,
      Provider<ITeacherCommentView> viewProvider) {
    assert teacherCommentPresenterMembersInjector != null;
    this.teacherCommentPresenterMembersInjector = teacherCommentPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherCommentPresenter get() {
    // A new presenter is built on every get() call. Member injection runs after construction, on
    // that presenter.
    return MembersInjectors.injectMembers(
        teacherCommentPresenterMembersInjector,
        new TeacherCommentPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<TeacherCommentPresenter> create(
      MembersInjector<TeacherCommentPresenter> teacherCommentPresenterMembersInjector,
      Provider<ITeacherCommentModel> modelProvider,
      Provider<ITeacherCommentView> viewProvider) {
    return new TeacherCommentPresenter_Factory(
        teacherCommentPresenterMembersInjector, modelProvider, viewProvider);
  }
}
