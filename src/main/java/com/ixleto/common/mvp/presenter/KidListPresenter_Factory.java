/*
 * Supplies KidListPresenter instances to Dagger. get() builds a new presenter from whatever its
 * model and view providers return at that moment, then applies the members injector before
 * returning it. The providers are read on every call, so they, not this factory, decide whether
 * the model or view is shared.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.me.contact.IKidListModel;
import com.ixleto.common.mvp.view.IKidListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KidListPresenter_Factory implements Factory<KidListPresenter> {
  private final MembersInjector<KidListPresenter> kidListPresenterMembersInjector;
  private final Provider<IKidListModel> modelProvider;
  private final Provider<IKidListView> viewProvider;

  public KidListPresenter_Factory(
      MembersInjector<KidListPresenter> kidListPresenterMembersInjector,
      Provider<IKidListModel> modelProvider,
      Provider<IKidListView> viewProvider) {
    // The asserts guard against null arguments only when assertions are enabled.
    assert kidListPresenterMembersInjector != null;
    this.kidListPresenterMembersInjector = kidListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public KidListPresenter get() {
    return MembersInjectors.injectMembers(
        kidListPresenterMembersInjector, new KidListPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<KidListPresenter> create(
      MembersInjector<KidListPresenter> kidListPresenterMembersInjector,
      Provider<IKidListModel> modelProvider,
      Provider<IKidListView> viewProvider) {
    return new KidListPresenter_Factory(kidListPresenterMembersInjector, modelProvider, viewProvider);
  }
}
