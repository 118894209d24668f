package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IMyCollectionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by MyCollectionModule. get() throws NullPointerException if the module holds null.
 */
public final class MyCollectionModule_ProvideMyCollectionViewFactory implements Factory<IMyCollectionView> {
  private final MyCollectionModule module;

  public MyCollectionModule_ProvideMyCollectionViewFactory(MyCollectionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IMyCollectionView get() {
    return Preconditions.checkNotNull(
        module.provideMyCollectionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyCollectionView> create(MyCollectionModule module) {
    return new MyCollectionModule_ProvideMyCollectionViewFactory(module);
  }

  /** Proxies {@link MyCollectionModule#provideMyCollectionView()}, without the null check of get(). */
  public static IMyCollectionView proxyProvideMyCollectionView(MyCollectionModule instance) {
    return instance.provideMyCollectionView();
  }
}
