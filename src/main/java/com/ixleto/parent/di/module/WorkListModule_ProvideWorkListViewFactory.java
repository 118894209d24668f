/*
 * Adapts WorkListModule.provideWorkListView to a Factory. get() returns the module's stored view
 * and throws NullPointerException if that view is null. proxyProvideWorkListView returns it with
 * no check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.view.work.IWorkListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkListModule_ProvideWorkListViewFactory implements Factory<IWorkListView> {
  private final WorkListModule module;

  public WorkListModule_ProvideWorkListViewFactory(WorkListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IWorkListView get() {
    // One stored view per module, so repeated calls return the same object.
    return Preconditions.checkNotNull(
        module.provideWorkListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkListView> create(WorkListModule module) {
    return new WorkListModule_ProvideWorkListViewFactory(module);
  }

  public static IWorkListView proxyProvideWorkListView(WorkListModule instance) {
    return instance.provideWorkListView();
  }
}
