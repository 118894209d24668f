/*
 * Builds HistoryTestPresenter instances for Dagger. Each get() pulls a model and a view from their
 * providers, constructs the presenter with them, then runs the members injector over it before
 * returning it. create is a static route to the constructor. The asserts catch null dependencies
 * only when Java assertions are enabled.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.superstudent.IHistoryTestModel;
import com.ixleto.common.mvp.view.IHistoryTestView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryTestPresenter_Factory
    implements Factory<HistoryTestPresenter> {
  private final MembersInjector<HistoryTestPresenter>
      historyTestPresenterMembersInjector;

  private final Provider<IHistoryTestModel> modelProvider;
  private final Provider<IHistoryTestView> viewProvider;

  public HistoryTestPresenter_Factory(
      MembersInjector<HistoryTestPresenter> historyTestPresenterMembersInjector,
      Provider<IHistoryTestModel> modelProvider,
      Provider<IHistoryTestView> viewProvider) {
    assert historyTestPresenterMembersInjector != null;
    this.historyTestPresenterMembersInjector = historyTestPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HistoryTestPresenter get() {
    // Construction happens first and member injection second, so injected fields are set only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(
        historyTestPresenterMembersInjector,
        new HistoryTestPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<HistoryTestPresenter> create(
      MembersInjector<HistoryTestPresenter> historyTestPresenterMembersInjector,
      Provider<IHistoryTestModel> modelProvider,
      Provider<IHistoryTestView> viewProvider) {
    return new HistoryTestPresenter_Factory(
        historyTestPresenterMembersInjector, modelProvider, viewProvider);
  }
}
