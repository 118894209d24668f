/*
 * Dagger factory for BlankPresenter: each get() asks both providers again, builds a presenter
 * through its @Inject constructor, and runs the members injector on it before returning it. All
 * three dependencies are set once, when the factory is built.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixleto.common.mvp.view.IBlankView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlankPresenter_Factory
    implements Factory<BlankPresenter> {
  private final MembersInjector<BlankPresenter> blankPresenterMembersInjector;

  private final Provider<IBlankModel> modelProvider;

  private final Provider<IBlankView> viewProvider;

  public BlankPresenter_Factory(
      MembersInjector<BlankPresenter> blankPresenterMembersInjector,
      Provider<IBlankModel> modelProvider,
      Provider<IBlankView> viewProvider) {
    // Only checked when Java assertions are enabled; otherwise a null is kept and fails later,
    // inside get().
    assert blankPresenterMembersInjector != null;
    this.blankPresenterMembersInjector = blankPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BlankPresenter get() {
    // The constructor runs first and member injection second, so the object is handed back only
    // after both steps.
    return MembersInjectors.injectMembers(
        blankPresenterMembersInjector,
        new BlankPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<BlankPresenter> create(
      MembersInjector<BlankPresenter> blankPresenterMembersInjector,
      Provider<IBlankModel> modelProvider,
      Provider<IBlankView> viewProvider) {
    return new BlankPresenter_Factory(blankPresenterMembersInjector, modelProvider, viewProvider);
  }
}
