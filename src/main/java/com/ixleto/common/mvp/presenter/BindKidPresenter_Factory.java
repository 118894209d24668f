/*
 * Supplies BindKidPresenter instances: get() asks each provider once for a model and a view,
 * passes them to the presenter's constructor, then runs the members injector on the new object and
 * returns it, so each call yields a fresh presenter. The constructor's null asserts run only when
 * the JVM has assertions enabled; create is a static shortcut for the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixleto.common.mvp.view.IBindKidView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindKidPresenter_Factory implements Factory<BindKidPresenter> {
  private final MembersInjector<BindKidPresenter> bindKidPresenterMembersInjector;

  private final Provider<IBindKidModel> modelProvider;

  private final Provider<IBindKidView> viewProvider;

  public BindKidPresenter_Factory(
      MembersInjector<BindKidPresenter> bindKidPresenterMembersInjector,
      Provider<IBindKidModel> modelProvider,
      Provider<IBindKidView> viewProvider) {
    assert bindKidPresenterMembersInjector != null;
    this.bindKidPresenterMembersInjector = bindKidPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Construction happens before member injection, so injected members are not yet set while the
   * BindKidPresenter constructor runs.
   */
  @Override
  public BindKidPresenter get() {
    return MembersInjectors.injectMembers(
        bindKidPresenterMembersInjector,
        new BindKidPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<BindKidPresenter> create(
      MembersInjector<BindKidPresenter> bindKidPresenterMembersInjector,
      Provider<IBindKidModel> modelProvider,
      Provider<IBindKidView> viewProvider) {
    return new BindKidPresenter_Factory(bindKidPresenterMembersInjector, modelProvider, viewProvider);
  }
}
