/*
 * Dagger factory for PublishAnalysisPresenter. get() asks the providers for a model and a view,
 * passes them to the presenter's injectable constructor, and runs the members injector on the new
 * instance before returning it. The static create method just calls the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.analysis.IPublishAnalysisModel;
import com.ixleto.common.mvp.view.IPublishAnalysisView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishAnalysisPresenter_Factory implements Factory<PublishAnalysisPresenter> {
  private final MembersInjector<PublishAnalysisPresenter> publishAnalysisPresenterMembersInjector;

  private final Provider<IPublishAnalysisModel> modelProvider;

  private final Provider<IPublishAnalysisView> viewProvider;

  public PublishAnalysisPresenter_Factory(
      MembersInjector<PublishAnalysisPresenter> publishAnalysisPresenterMembersInjector,
      Provider<IPublishAnalysisModel> modelProvider,
      Provider<IPublishAnalysisView> viewProvider) {
    // These checks only fire with Java assertions enabled; without them a null provider or
    // injector is kept and fails only when get() uses it.
    assert publishAnalysisPresenterMembersInjector != null;
    this.publishAnalysisPresenterMembersInjector = publishAnalysisPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PublishAnalysisPresenter get() {
    // Each call yields a separate presenter; the providers decide whether model and view are
    // shared between them.
    return MembersInjectors.injectMembers(
        publishAnalysisPresenterMembersInjector,
        new PublishAnalysisPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PublishAnalysisPresenter> create(
      MembersInjector<PublishAnalysisPresenter> publishAnalysisPresenterMembersInjector,
      Provider<IPublishAnalysisModel> modelProvider,
      Provider<IPublishAnalysisView> viewProvider) {
    return new PublishAnalysisPresenter_Factory(
        publishAnalysisPresenterMembersInjector, modelProvider, viewProvider);
  }
}
