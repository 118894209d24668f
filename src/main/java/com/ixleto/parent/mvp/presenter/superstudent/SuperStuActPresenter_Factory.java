/*
 * Produces SuperStuActPresenter instances for injection. The constructor keeps a members injector
 * with model and view providers. get() draws a model and a view, builds a new presenter from them,
 * and returns it after member injection. create() is the static way to build the factory.
 */
package com.ixleto.parent.mvp.presenter.superstudent;

import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuActModel;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuActView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuperStuActPresenter_Factory implements Factory<SuperStuActPresenter> {
  private final MembersInjector<SuperStuActPresenter> superStuActPresenterMembersInjector;

  private final Provider<ISuperStuActModel> modelProvider;

  private final Provider<ISuperStuActView> viewProvider;

  public SuperStuActPresenter_Factory(
      MembersInjector<SuperStuActPresenter> superStuActPresenterMembersInjector,
      Provider<ISuperStuActModel> modelProvider,
      Provider<ISuperStuActView> viewProvider) {
    // Runs only with assertions enabled; a null otherwise passes through and fails later, when
    // get() uses it.
    assert superStuActPresenterMembersInjector != null;
    this.superStuActPresenterMembersInjector = superStuActPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SuperStuActPresenter get() {
    // A new presenter is created on every call, so callers that need one shared instance must keep
    // it themselves.
    return MembersInjectors.injectMembers(
        superStuActPresenterMembersInjector,
        new SuperStuActPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<SuperStuActPresenter> create(
      MembersInjector<SuperStuActPresenter> superStuActPresenterMembersInjector,
      Provider<ISuperStuActModel> modelProvider,
      Provider<ISuperStuActView> viewProvider) {
    return new SuperStuActPresenter_Factory(
        superStuActPresenterMembersInjector, modelProvider, viewProvider);
  }
}
