/*
 * Creates SettingPresenter instances for dependency injection. Each get() constructs a presenter
 * from newly provided model and view objects and runs the members injector on it before returning
 * it.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.setting.contact.ISettingModel;
import com.ixleto.common.mvp.view.ISettingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link SettingPresenter} instances.
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<ISettingModel> modelProvider;

  private final Provider<ISettingView> viewProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<ISettingModel> modelProvider,
      Provider<ISettingView> viewProvider) {
    // Each dependency must be non-null, but these checks run only when Java assertions are
    // enabled.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingPresenter get() {
    // A new presenter is built on every call, so get() never returns a shared instance.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<ISettingModel> modelProvider,
      Provider<ISettingView> viewProvider) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector, modelProvider, viewProvider);
  }
}
