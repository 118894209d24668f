/*
 * Dagger members injector that puts a TeacherCommentPresenter from a Provider into the activity's
 * mPresenter field. create wraps the provider, and injectMembers throws on a null activity before
 * assigning the field.
 */
package com.ixleto.common.ui.activity.teachercomment;

import com.ixleto.common.mvp.presenter.TeacherCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherCommentInfoActivity_MembersInjector
    implements MembersInjector<TeacherCommentInfoActivity> {
  private final Provider<TeacherCommentPresenter> mPresenterProvider;

  public TeacherCommentInfoActivity_MembersInjector(
      Provider<TeacherCommentPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider is accepted
    // here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherCommentInfoActivity> create(
      Provider<TeacherCommentPresenter> mPresenterProvider) {
    return new TeacherCommentInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherCommentInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection. Callers such as onRefresh check mPresenter for null
    // in case injection has not happened yet.
    instance.mPresenter = mPresenterProvider.get();
  }
}
