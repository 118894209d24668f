package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.ITfTestNoteModel;
import com.ixleto.common.mvp.view.volunteer.ITfTestNoteView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies TfTestNotePresenter instances to Dagger. get() draws the model and view from their
 * providers, constructs a new presenter, and runs the members injector on it. The static create
 * method forwards the same three dependencies to the constructor.
 */
public final class TfTestNotePresenter_Factory implements Factory<TfTestNotePresenter> {
  private final MembersInjector<TfTestNotePresenter> tfTestNotePresenterMembersInjector;
  private final Provider<ITfTestNoteModel> modelProvider;
  private final Provider<ITfTestNoteView> viewProvider;

  public TfTestNotePresenter_Factory(
      MembersInjector<TfTestNotePresenter> tfTestNotePresenterMembersInjector, 
      Provider<ITfTestNoteModel> modelProvider, 
      Provider<ITfTestNoteView> viewProvider) {
    // These checks run only with assertions enabled. Otherwise a null dependency goes unnoticed
    // until get() is called.
    assert tfTestNotePresenterMembersInjector != null;
    this.tfTestNotePresenterMembersInjector = tfTestNotePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TfTestNotePresenter get() {
    // No instance is reused: every call asks both providers again and injects members into a new
    // presenter.
    return MembersInjectors.injectMembers(
        tfTestNotePresenterMembersInjector,
        new TfTestNotePresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<TfTestNotePresenter> create(
      MembersInjector<TfTestNotePresenter> tfTestNotePresenterMembersInjector, 
      Provider<ITfTestNoteModel> modelProvider, 
      Provider<ITfTestNoteView> viewProvider) {
    return new TfTestNotePresenter_Factory(tfTestNotePresenterMembersInjector, modelProvider, viewProvider);
  }
}
