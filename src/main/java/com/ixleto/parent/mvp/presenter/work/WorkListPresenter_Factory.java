/*
 * Dagger factory for WorkListPresenter. get() builds the presenter from the model and view
 * providers and runs the members injector on it before returning it. create is a static shortcut
 * to the constructor.
 */
package com.ixleto.parent.mvp.presenter.work;

import com.ixleto.parent.mvp.model.api.work.IWorkListModel;
import com.ixleto.parent.mvp.view.work.IWorkListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkListPresenter_Factory implements Factory<WorkListPresenter> {
  private final MembersInjector<WorkListPresenter> workListPresenterMembersInjector;

  private final Provider<IWorkListModel> modelProvider;

  private final Provider<IWorkListView> viewProvider;

  public WorkListPresenter_Factory(
      MembersInjector<WorkListPresenter> workListPresenterMembersInjector,
      Provider<IWorkListModel> modelProvider,
      Provider<IWorkListView> viewProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null dependency is
    // stored and fails only once get() uses it.
    assert workListPresenterMembersInjector != null;
    this.workListPresenterMembersInjector = workListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WorkListPresenter get() {
    // A new presenter is built on every call, and neither provider's result is kept.
    return MembersInjectors.injectMembers(
        workListPresenterMembersInjector,
        new WorkListPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<WorkListPresenter> create(
      MembersInjector<WorkListPresenter> workListPresenterMembersInjector,
      Provider<IWorkListModel> modelProvider,
      Provider<IWorkListView> viewProvider) {
    return new WorkListPresenter_Factory(
        workListPresenterMembersInjector, modelProvider, viewProvider);
  }
}
