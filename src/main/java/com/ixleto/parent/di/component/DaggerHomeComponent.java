/*
 * Supplies ParentHomeFragment with a HomePresenter by chaining javax.inject providers. The Builder
 * must be given both a HomeModule and an AppComponent before build(). initialize then links
 * providers in dependency order: the AppComponent yields the preferences and HTTP helpers, these
 * build IHomeModelImp, HomeModule turns it into the IHomeModel, and that model plus the module's
 * IHomeView build the presenter. Through DoubleCheck each component instance hands out one model
 * and one view, while each get creates a new HomePresenter.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.model.api.home.contact.IHomeModel;
import com.ixleto.common.mvp.model.api.home.imp.IHomeModelImp;
import com.ixleto.common.mvp.model.api.home.imp.IHomeModelImp_Factory;
import com.ixleto.common.mvp.presenter.HomePresenter;
import com.ixleto.common.mvp.presenter.HomePresenter_Factory;
import com.ixleto.common.mvp.view.IHomeView;
import com.ixleto.parent.di.module.HomeModule;
import com.ixleto.parent.di.module.HomeModule_ProvideHomeViewFactory;
import com.ixleto.parent.di.module.HomeModule_ProvideMainModelFactory;
import com.ixleto.parent.ui.fragment.ParentHomeFragment;
import com.ixleto.parent.ui.fragment.ParentHomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<IHomeView> provideHomeViewProvider;

  private Provider<IHomeModelImp> iHomeModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<IHomeModel> provideMainModelProvider;

  private MembersInjector<ParentHomeFragment> parentHomeFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures the AppComponent when initialize runs and asks it on every get(). A null helper
    // fails here with NullPointerException rather than reaching the model.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp skips member injection, so IHomeModelImp receives the two helpers only through its
    // factory, in this order.
    this.iHomeModelImpProvider =
        IHomeModelImp_Factory.create(
            MembersInjectors.<IHomeModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Must come after iHomeModelImpProvider, which it takes as input; assigned earlier, it would
    // receive null. DoubleCheck then caches the first model.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideMainModelFactory.create(builder.homeModule, iHomeModelImpProvider));

    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));

    // Reads the model and view providers, so it follows both; the presenter itself is not cached.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), provideMainModelProvider, provideHomeViewProvider);

    this.parentHomeFragmentMembersInjector =
        ParentHomeFragment_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(ParentHomeFragment parentHomeFragment) {
    // Each call fills the fragment's injected members and gives it a new HomePresenter that shares
    // this component's cached model and view.
    parentHomeFragmentMembersInjector.injectMembers(parentHomeFragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      // Missing inputs fail at build time. For example, omitting appComponent(...) throws an
      // IllegalStateException naming AppComponent.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Rejects null at once; calling a setter again replaces the earlier value.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
