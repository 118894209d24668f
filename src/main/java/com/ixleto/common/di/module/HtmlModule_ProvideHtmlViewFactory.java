/*
 * Supplies the HTML view by returning the view the module holds, and turns a null one into a
 * NullPointerException.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IHtmlView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlModule_ProvideHtmlViewFactory implements Factory<IHtmlView> {
  private final HtmlModule module;

  public HtmlModule_ProvideHtmlViewFactory(HtmlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IHtmlView get() {
    // The check matters because the module stores whatever view its constructor got, including
    // null.
    return Preconditions.checkNotNull(
        module.provideHtmlView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHtmlView> create(HtmlModule module) {
    return new HtmlModule_ProvideHtmlViewFactory(module);
  }

  /** Proxies {@link HtmlModule#provideHtmlView()}. */
  public static IHtmlView proxyProvideHtmlView(HtmlModule instance) {
    return instance.provideHtmlView();
  }
}
