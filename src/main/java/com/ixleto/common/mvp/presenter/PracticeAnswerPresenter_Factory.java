/*
 * Dagger factory for PracticeAnswerPresenter. Each get() call takes a model and a view from the
 * providers, constructs a new presenter through its injectable constructor, then runs the members
 * injector on it before returning it. create is a static shortcut for the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.practice.IPracticeAnswerModel;
import com.ixleto.common.mvp.view.IPracticeAnswerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticeAnswerPresenter_Factory implements Factory<PracticeAnswerPresenter> {
  private final MembersInjector<PracticeAnswerPresenter> practiceAnswerPresenterMembersInjector;

  private final Provider<IPracticeAnswerModel> modelProvider;

  private final Provider<IPracticeAnswerView> viewProvider;

  public PracticeAnswerPresenter_Factory(
      MembersInjector<PracticeAnswerPresenter> practiceAnswerPresenterMembersInjector,
      Provider<IPracticeAnswerModel> modelProvider,
      Provider<IPracticeAnswerView> viewProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as given and fails only when get() uses it.
    assert practiceAnswerPresenterMembersInjector != null;
    this.practiceAnswerPresenterMembersInjector = practiceAnswerPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PracticeAnswerPresenter get() {
    // A new presenter is built on every call; whether the model and view instances are shared is
    // up to the providers.
    return MembersInjectors.injectMembers(
        practiceAnswerPresenterMembersInjector,
        new PracticeAnswerPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PracticeAnswerPresenter> create(
      MembersInjector<PracticeAnswerPresenter> practiceAnswerPresenterMembersInjector,
      Provider<IPracticeAnswerModel> modelProvider,
      Provider<IPracticeAnswerView> viewProvider) {
    return new PracticeAnswerPresenter_Factory(
        practiceAnswerPresenterMembersInjector, modelProvider, viewProvider);
  }
}
