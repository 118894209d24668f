/*
 * Dagger factory for ITeacherCommentModel. get() draws a TeacherCommentModelImp from
 * modelProvider, passes it to TeacherCommentModule.provideTeacherCommentModel, and rejects a null
 * result. create() pairs a module with a provider, while the static proxy skips both the provider
 * and the null check and uses the implementation it is given.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.teachercomment.ITeacherCommentModel;
import com.ixleto.common.mvp.model.api.teachercomment.TeacherCommentModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeacherCommentModule_ProvideTeacherCommentModelFactory implements Factory<ITeacherCommentModel> {
  private final TeacherCommentModule module;

  private final Provider<TeacherCommentModelImp> modelProvider;

  public TeacherCommentModule_ProvideTeacherCommentModelFactory(
      TeacherCommentModule module, Provider<TeacherCommentModelImp> modelProvider) {
    // Only enforced with assertions enabled; otherwise a null module or provider is kept and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ITeacherCommentModel get() {
    // The provider is called on every get(), so the number of model instances depends on how that
    // provider is scoped.
    return Preconditions.checkNotNull(
        module.provideTeacherCommentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITeacherCommentModel> create(
      TeacherCommentModule module, Provider<TeacherCommentModelImp> modelProvider) {
    return new TeacherCommentModule_ProvideTeacherCommentModelFactory(module, modelProvider);
  }

  public static ITeacherCommentModel proxyProvideTeacherCommentModel(
      TeacherCommentModule instance, TeacherCommentModelImp model) {
    return instance.provideTeacherCommentModel(model);
  }
}
