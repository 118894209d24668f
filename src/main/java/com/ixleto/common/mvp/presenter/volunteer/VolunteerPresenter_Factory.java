/*
 * Dagger factory that builds a new VolunteerPresenter on each get call. It takes a model and a
 * view from its providers, constructs the presenter, then runs member injection on it before
 * returning it.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.IVolunteerModel;
import com.ixleto.common.mvp.view.volunteer.IVolunteerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VolunteerPresenter_Factory implements Factory<VolunteerPresenter> {
  /**
   * Applies field and method injection to each presenter after the constructor has run.
   */
  private final MembersInjector<VolunteerPresenter> volunteerPresenterMembersInjector;

  /**
   * Queried once per get call, so whether the model is shared across presenters depends on this
   * provider's scope.
   */
  private final Provider<IVolunteerModel> modelProvider;

  private final Provider<IVolunteerView> viewProvider;

  public VolunteerPresenter_Factory(
      MembersInjector<VolunteerPresenter> volunteerPresenterMembersInjector,
      Provider<IVolunteerModel> modelProvider,
      Provider<IVolunteerView> viewProvider) {
    // These asserts reject null collaborators only when JVM assertions are enabled; otherwise a
    // null is stored and fails later inside get.
    assert volunteerPresenterMembersInjector != null;
    this.volunteerPresenterMembersInjector = volunteerPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public VolunteerPresenter get() {
    // The constructor runs first, then injectMembers fills injected members on the finished object
    // and returns it.
    return MembersInjectors.injectMembers(
        volunteerPresenterMembersInjector,
        new VolunteerPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static creation hook that does the same as calling the constructor directly.
   */
  public static Factory<VolunteerPresenter> create(
      MembersInjector<VolunteerPresenter> volunteerPresenterMembersInjector,
      Provider<IVolunteerModel> modelProvider,
      Provider<IVolunteerView> viewProvider) {
    return new VolunteerPresenter_Factory(
        volunteerPresenterMembersInjector, modelProvider, viewProvider);
  }
}
