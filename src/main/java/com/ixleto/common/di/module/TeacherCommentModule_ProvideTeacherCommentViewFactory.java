package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.ITeacherCommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that returns the ITeacherCommentView held by a TeacherCommentModule. It keeps
 * only the module and consults it on each get().
 */
public final class TeacherCommentModule_ProvideTeacherCommentViewFactory implements Factory<ITeacherCommentView> {
  private final TeacherCommentModule module;

  public TeacherCommentModule_ProvideTeacherCommentViewFactory(TeacherCommentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ITeacherCommentView get() {
    // If the module was constructed with a null view, this throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideTeacherCommentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITeacherCommentView> create(TeacherCommentModule module) {
    return new TeacherCommentModule_ProvideTeacherCommentViewFactory(module);
  }

  public static ITeacherCommentView proxyProvideTeacherCommentView(TeacherCommentModule instance) {
    return instance.provideTeacherCommentView();
  }
}
