/*
 * Builds MajorAdmitionPresenter instances for Dagger. Each get() asks the model and view providers
 * for values and calls the presenter's @Inject constructor with them. It then passes the new
 * object through the members injector and returns it, so the constructor arguments are in place
 * before any member injection. create is a static shortcut to the same constructor.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.IMajorAdmitionModel;
import com.ixleto.common.mvp.view.volunteer.IMajorAdmitionFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MajorAdmitionPresenter_Factory implements Factory<MajorAdmitionPresenter> {
  private final MembersInjector<MajorAdmitionPresenter> majorAdmitionPresenterMembersInjector;
  private final Provider<IMajorAdmitionModel> modelProvider;
  private final Provider<IMajorAdmitionFragmentView> viewProvider;

  public MajorAdmitionPresenter_Factory(
      MembersInjector<MajorAdmitionPresenter> majorAdmitionPresenterMembersInjector,
      Provider<IMajorAdmitionModel> modelProvider,
      Provider<IMajorAdmitionFragmentView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null argument is
    // stored here and causes a NullPointerException at the first get().
    assert majorAdmitionPresenterMembersInjector != null;
    this.majorAdmitionPresenterMembersInjector = majorAdmitionPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MajorAdmitionPresenter get() {
    return MembersInjectors.injectMembers(
        majorAdmitionPresenterMembersInjector,
        new MajorAdmitionPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MajorAdmitionPresenter> create(
      MembersInjector<MajorAdmitionPresenter> majorAdmitionPresenterMembersInjector,
      Provider<IMajorAdmitionModel> modelProvider,
      Provider<IMajorAdmitionFragmentView> viewProvider) {
    return new MajorAdmitionPresenter_Factory(
        majorAdmitionPresenterMembersInjector, modelProvider, viewProvider);
  }
}
