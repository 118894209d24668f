/*
 * Dagger factory for SuperStuFragmentPresenter. get() takes the model and view from their
 * providers, calls the constructor, then runs the members injector on the new instance and returns
 * it. create builds the factory from the same three dependencies.
 */
package com.ixleto.parent.mvp.presenter.superstudent;

import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuFragmentModel;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuperStuFragmentPresenter_Factory
        implements Factory<SuperStuFragmentPresenter> {
  private final MembersInjector<SuperStuFragmentPresenter>
      superStuFragmentPresenterMembersInjector;

  private final Provider<ISuperStuFragmentModel> modelProvider;

  private final Provider<ISuperStuFragmentView> viewProvider;

  public SuperStuFragmentPresenter_Factory(
      MembersInjector<SuperStuFragmentPresenter> superStuFragmentPresenterMembersInjector,
      Provider<ISuperStuFragmentModel> modelProvider,
      Provider<ISuperStuFragmentView> viewProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null dependency is
    // stored and fails only once get() uses it.
    assert superStuFragmentPresenterMembersInjector != null;
    this.superStuFragmentPresenterMembersInjector = superStuFragmentPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SuperStuFragmentPresenter get() {
    // Each call builds a new presenter and asks both providers again; nothing is cached.
    return MembersInjectors.injectMembers(
        superStuFragmentPresenterMembersInjector,
        new SuperStuFragmentPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<SuperStuFragmentPresenter> create(
      MembersInjector<SuperStuFragmentPresenter> superStuFragmentPresenterMembersInjector,
      Provider<ISuperStuFragmentModel> modelProvider,
      Provider<ISuperStuFragmentView> viewProvider) {
    return new SuperStuFragmentPresenter_Factory(
        superStuFragmentPresenterMembersInjector, modelProvider, viewProvider);
  }
}
