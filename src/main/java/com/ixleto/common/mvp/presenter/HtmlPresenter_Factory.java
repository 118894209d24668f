/*
 * Builds HtmlPresenter instances for Dagger. Each get() call asks the model and view providers for
 * their instances, constructs a new presenter from them, and passes it through the members
 * injector before returning it. create() is a static shortcut that takes the same three arguments
 * as the constructor.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.model.api.html.IHtmlModel;
import com.ixleto.common.mvp.view.IHtmlView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HtmlPresenter_Factory implements Factory<HtmlPresenter> {
  private final MembersInjector<HtmlPresenter> htmlPresenterMembersInjector;
  private final Provider<IHtmlModel> modelProvider;
  private final Provider<IHtmlView> viewProvider;

  public HtmlPresenter_Factory(
      MembersInjector<HtmlPresenter> htmlPresenterMembersInjector,
      Provider<IHtmlModel> modelProvider,
      Provider<IHtmlView> viewProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled. Otherwise null
    // arguments are stored unchecked.
    assert htmlPresenterMembersInjector != null;
    this.htmlPresenterMembersInjector = htmlPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HtmlPresenter get() {
    return MembersInjectors.injectMembers(
        htmlPresenterMembersInjector, new HtmlPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<HtmlPresenter> create(
      MembersInjector<HtmlPresenter> htmlPresenterMembersInjector,
      Provider<IHtmlModel> modelProvider,
      Provider<IHtmlView> viewProvider) {
    return new HtmlPresenter_Factory(htmlPresenterMembersInjector, modelProvider, viewProvider);
  }
}
