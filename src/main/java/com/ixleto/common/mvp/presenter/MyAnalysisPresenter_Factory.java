/*
 * Builds a new MyAnalysisPresenter for Dagger each time get is called. It asks the model and view
 * providers for instances and passes them to the constructor. It then runs the members injector on
 * the new object and returns that same object. The static create method wraps the three
 * dependencies once, so later calls to get only read the stored fields.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.me.contact.IMyAnalysisModel;
import com.ixleto.common.mvp.view.IMyAnalysisView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAnalysisPresenter_Factory implements Factory<MyAnalysisPresenter> {
  /**
   * Used after construction to fill the presenter's injected fields and methods.
   */
  private final MembersInjector<MyAnalysisPresenter> myAnalysisPresenterMembersInjector;

  private final Provider<IMyAnalysisModel> modelProvider;

  private final Provider<IMyAnalysisView> viewProvider;

  public MyAnalysisPresenter_Factory(
      MembersInjector<MyAnalysisPresenter> myAnalysisPresenterMembersInjector,
      Provider<IMyAnalysisModel> modelProvider,
      Provider<IMyAnalysisView> viewProvider) {
    // These checks are plain Java asserts, so they run only with assertions enabled; without them
    // a null argument is stored and fails later, in get.
    assert myAnalysisPresenterMembersInjector != null;
    this.myAnalysisPresenterMembersInjector = myAnalysisPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyAnalysisPresenter get() {
    // Constructor injection happens before member injection, so injected fields are not yet set
    // while the presenter constructor runs.
    return MembersInjectors.injectMembers(
        myAnalysisPresenterMembersInjector,
        new MyAnalysisPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MyAnalysisPresenter> create(
      MembersInjector<MyAnalysisPresenter> myAnalysisPresenterMembersInjector,
      Provider<IMyAnalysisModel> modelProvider,
      Provider<IMyAnalysisView> viewProvider) {
    return new MyAnalysisPresenter_Factory(
        myAnalysisPresenterMembersInjector, modelProvider, viewProvider);
  }
}
