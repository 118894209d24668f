/*
 * Creates MyCollectionPresenter instances for Dagger. get asks the providers for a model and a
 * view, passes them to the constructor and then applies the members injector to the new presenter.
 * Each call yields a fresh presenter, because every call goes through new. The static create
 * method is how a component builds this factory from its three dependencies.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.me.contact.IMyCollectionModel;
import com.ixleto.common.mvp.view.IMyCollectionView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
  /**
   * Applies field and method injection to each presenter after it is constructed.
   */
  private final MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector;

  private final Provider<IMyCollectionModel> modelProvider;

  private final Provider<IMyCollectionView> viewProvider;

  public MyCollectionPresenter_Factory(
      MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector,
      Provider<IMyCollectionModel> modelProvider,
      Provider<IMyCollectionView> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is kept and first fails
    // inside get.
    assert myCollectionPresenterMembersInjector != null;
    this.myCollectionPresenterMembersInjector = myCollectionPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyCollectionPresenter get() {
    // The model and view are fetched from their providers on every call, so each presenter gets
    // whatever instances the providers hand out at that moment.
    return MembersInjectors.injectMembers(
        myCollectionPresenterMembersInjector,
        new MyCollectionPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MyCollectionPresenter> create(
      MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector,
      Provider<IMyCollectionModel> modelProvider,
      Provider<IMyCollectionView> viewProvider) {
    return new MyCollectionPresenter_Factory(
        myCollectionPresenterMembersInjector, modelProvider, viewProvider);
  }
}
