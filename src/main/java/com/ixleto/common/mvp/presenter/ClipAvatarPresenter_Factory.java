/*
 * Builds ClipAvatarPresenter instances for Dagger. Each get() pulls a model and a view from their
 * providers, constructs the presenter with them, then runs the members injector over it before
 * returning it. create is a static route to the constructor. The asserts reject null dependencies
 * only when Java assertions are enabled.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.setting.contact.IClipAvatarModel;
import com.ixleto.common.mvp.view.IClipAvatarView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClipAvatarPresenter_Factory implements Factory<ClipAvatarPresenter> {
  private final MembersInjector<ClipAvatarPresenter> clipAvatarPresenterMembersInjector;

  private final Provider<IClipAvatarModel> modelProvider;
  private final Provider<IClipAvatarView> viewProvider;

  public ClipAvatarPresenter_Factory(
      MembersInjector<ClipAvatarPresenter> clipAvatarPresenterMembersInjector,
      Provider<IClipAvatarModel> modelProvider,
      Provider<IClipAvatarView> viewProvider) {
    assert clipAvatarPresenterMembersInjector != null;
    this.clipAvatarPresenterMembersInjector = clipAvatarPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClipAvatarPresenter get() {
    // Construction comes first and member injection second, so any injected fields are filled only
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        clipAvatarPresenterMembersInjector,
        new ClipAvatarPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<ClipAvatarPresenter> create(
      MembersInjector<ClipAvatarPresenter> clipAvatarPresenterMembersInjector,
      Provider<IClipAvatarModel> modelProvider,
      Provider<IClipAvatarView> viewProvider) {
    return new ClipAvatarPresenter_Factory(
        clipAvatarPresenterMembersInjector, modelProvider, viewProvider);
  }
}
