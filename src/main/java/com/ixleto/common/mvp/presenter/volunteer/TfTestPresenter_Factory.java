package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.ITfTestModel;
import com.ixleto.common.mvp.view.volunteer.ITfTestView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies TfTestPresenter instances to Dagger. get() takes the model and view from their
 * providers, builds the presenter, and injects its members before returning it. create only wraps
 * the constructor.
 */
public final class TfTestPresenter_Factory implements Factory<TfTestPresenter> {
  private final MembersInjector<TfTestPresenter> tfTestPresenterMembersInjector;
  private final Provider<ITfTestModel> modelProvider;
  private final Provider<ITfTestView> viewProvider;

  public TfTestPresenter_Factory(
      MembersInjector<TfTestPresenter> tfTestPresenterMembersInjector, 
      Provider<ITfTestModel> modelProvider, 
      Provider<ITfTestView> viewProvider) {
    // Null checks take effect only when assertions are enabled. Otherwise a null dependency fails
    // later, inside get().
    assert tfTestPresenterMembersInjector != null;
    this.tfTestPresenterMembersInjector = tfTestPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TfTestPresenter get() {
    // A fresh presenter is made and injected on each call; nothing is cached.
    return MembersInjectors.injectMembers(
        tfTestPresenterMembersInjector,
        new TfTestPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<TfTestPresenter> create(
      MembersInjector<TfTestPresenter> tfTestPresenterMembersInjector, 
      Provider<ITfTestModel> modelProvider, 
      Provider<ITfTestView> viewProvider) {
    return new TfTestPresenter_Factory(tfTestPresenterMembersInjector, modelProvider, viewProvider);
  }
}
