/*
 * Creates SetPassPresenter instances for dependency injection. Each get() builds a presenter from
 * freshly provided model and view objects, then hands it to the members injector before returning
 * it.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.loginreg.contact.ISetPassModel;
import com.ixleto.common.mvp.view.ISetPassView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link SetPassPresenter} instances.
 */
public final class SetPassPresenter_Factory implements Factory<SetPassPresenter> {
  private final MembersInjector<SetPassPresenter> setPassPresenterMembersInjector;

  private final Provider<ISetPassModel> modelProvider;

  private final Provider<ISetPassView> viewProvider;

  public SetPassPresenter_Factory(
      MembersInjector<SetPassPresenter> setPassPresenterMembersInjector,
      Provider<ISetPassModel> modelProvider,
      Provider<ISetPassView> viewProvider) {
    // Each dependency must be non-null, but these checks run only when Java assertions are
    // enabled.
    assert setPassPresenterMembersInjector != null;
    this.setPassPresenterMembersInjector = setPassPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetPassPresenter get() {
    // A new presenter is built on every call, so get() never returns a shared instance.
    return MembersInjectors.injectMembers(
        setPassPresenterMembersInjector,
        new SetPassPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<SetPassPresenter> create(
      MembersInjector<SetPassPresenter> setPassPresenterMembersInjector,
      Provider<ISetPassModel> modelProvider,
      Provider<ISetPassView> viewProvider) {
    return new SetPassPresenter_Factory(setPassPresenterMembersInjector, modelProvider, viewProvider);
  }
}
