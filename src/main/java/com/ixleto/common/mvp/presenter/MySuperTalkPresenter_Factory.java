/*
 * Produces MySuperTalkPresenter objects for Dagger. On each get call it fetches a model and a view
 * from their providers, builds the presenter with them, runs the members injector on that instance
 * and returns it. The static create method packages the injector and the two providers into a new
 * factory, which keeps them in final fields for every later call.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.me.contact.IMySuperTalkModel;
import com.ixleto.common.mvp.view.IMySuperTalkView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MySuperTalkPresenter_Factory implements Factory<MySuperTalkPresenter> {
  /**
   * Completes field and method injection on each presenter once the constructor has run.
   */
  private final MembersInjector<MySuperTalkPresenter> mySuperTalkPresenterMembersInjector;

  private final Provider<IMySuperTalkModel> modelProvider;

  private final Provider<IMySuperTalkView> viewProvider;

  public MySuperTalkPresenter_Factory(
      MembersInjector<MySuperTalkPresenter> mySuperTalkPresenterMembersInjector,
      Provider<IMySuperTalkModel> modelProvider,
      Provider<IMySuperTalkView> viewProvider) {
    // Plain Java asserts, checked only with assertions enabled, so without them null arguments are
    // accepted here and fail later, in get.
    assert mySuperTalkPresenterMembersInjector != null;
    this.mySuperTalkPresenterMembersInjector = mySuperTalkPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MySuperTalkPresenter get() {
    // Construction comes first and member injection second, so the constructor must not rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        mySuperTalkPresenterMembersInjector,
        new MySuperTalkPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MySuperTalkPresenter> create(
      MembersInjector<MySuperTalkPresenter> mySuperTalkPresenterMembersInjector,
      Provider<IMySuperTalkModel> modelProvider,
      Provider<IMySuperTalkView> viewProvider) {
    return new MySuperTalkPresenter_Factory(
        mySuperTalkPresenterMembersInjector, modelProvider, viewProvider);
  }
}
