/*
 * Injects a RealQuesListActivity with a RealQuesPresenter. The Builder collects a RealQuesModule
 * and an AppComponent and validates both in build. The component then calls initialize once to
 * link the providers. The AppComponent supplies preferences and HTTP helpers to RealQuesModelImp,
 * the module binds that as IRealQuesModel and also supplies IRealQuesView, and both feed the
 * presenter. The model and view are memoized per component, while presenters are created per
 * request.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.RealQuesModule;
import com.ixleto.common.di.module.RealQuesModule_ProvideRealQuesModelFactory;
import com.ixleto.common.di.module.RealQuesModule_ProvideRealQuesViewFactory;
import com.ixleto.common.mvp.model.api.realques.IRealQuesModel;
import com.ixleto.common.mvp.model.api.realques.RealQuesModelImp;
import com.ixleto.common.mvp.model.api.realques.RealQuesModelImp_Factory;
import com.ixleto.common.mvp.presenter.RealQuesPresenter;
import com.ixleto.common.mvp.presenter.RealQuesPresenter_Factory;
import com.ixleto.common.mvp.view.IRealQuesView;
import com.ixleto.common.ui.activity.realques.RealQuesListActivity;
import com.ixleto.common.ui.activity.realques.RealQuesListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRealQuesComponent implements RealQuesComponent {
  private Provider<RealQuesModelImp> realQuesModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<IRealQuesModel> provideRealQuesModelProvider;

  private Provider<IRealQuesView> provideRealQuesViewProvider;

  private Provider<RealQuesPresenter> realQuesPresenterProvider;

  private MembersInjector<RealQuesListActivity> realQuesListActivityMembersInjector;

  private DaggerRealQuesComponent(Builder builder) {
    // Holds on the build path, which passes its own Builder; only checked when assertions are
    // enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be set before it is handed to a later create call,
   * because the value is captured at that point.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Snapshot of the Builder's AppComponent taken when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          // Delegates to the AppComponent on every call; a null result becomes a
          // NullPointerException carrying this message.
          @Override
          public PreferencesHelper get() {
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Builds RealQuesModelImp from the two helper providers with no extra member injection; only
    // the model binding below consumes it.
    this.realQuesModelImpProvider =
        RealQuesModelImp_Factory.create(
            MembersInjectors.<RealQuesModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Wrapped in DoubleCheck so the first IRealQuesModel is kept and reused for the life of this
    // component.
    this.provideRealQuesModelProvider =
        DoubleCheck.provider(
            RealQuesModule_ProvideRealQuesModelFactory.create(
                builder.realQuesModule, realQuesModelImpProvider));

    // The view comes from the module alone and is also memoized per component.
    this.provideRealQuesViewProvider =
        DoubleCheck.provider(RealQuesModule_ProvideRealQuesViewFactory.create(builder.realQuesModule));

    // Not memoized: each get yields a new presenter sharing the cached model and view.
    this.realQuesPresenterProvider =
        RealQuesPresenter_Factory.create(
            MembersInjectors.<RealQuesPresenter>noOp(),
            provideRealQuesModelProvider,
            provideRealQuesViewProvider);

    // Presenter creation is deferred until injectMembers asks the provider.
    this.realQuesListActivityMembersInjector =
        RealQuesListActivity_MembersInjector.create(realQuesPresenterProvider);
  }

  /**
   * Each call injects a presenter obtained at that time; activities injected by one component
   * share its model and view.
   */
  @Override
  public void inject(RealQuesListActivity realQuesListActivity) {
    realQuesListActivityMembersInjector.injectMembers(realQuesListActivity);
  }

  /**
   * Needs both RealQuesModule and AppComponent; a repeated setter call replaces the earlier value.
   */
  public static final class Builder {
    private RealQuesModule realQuesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * RealQuesModule is checked before AppComponent, which decides which message appears when both
     * are absent.
     */
    public RealQuesComponent build() {
      if (realQuesModule == null) {
        throw new IllegalStateException(
            RealQuesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRealQuesComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException.
     */
    public Builder realQuesModule(RealQuesModule realQuesModule) {
      this.realQuesModule = Preconditions.checkNotNull(realQuesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
