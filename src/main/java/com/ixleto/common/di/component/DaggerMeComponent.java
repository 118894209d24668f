/*
 * Supplies MeFragment with a MePresenter. The builder takes a MeModule and an AppComponent, and
 * build() checks both before construction. initialize() links the AppComponent's preference and
 * API helpers to MeModelImpl, passes that through the module as IMeModel, and joins the cached
 * model and view in the presenter provider. inject() hands the fragment to an injector made from
 * that presenter provider.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.MeModule;
import com.ixleto.common.di.module.MeModule_ProvideMeModelFactory;
import com.ixleto.common.di.module.MeModule_ProvideMeViewFactory;
import com.ixleto.common.mvp.model.api.me.contact.IMeModel;
import com.ixleto.common.mvp.model.api.me.imp.MeModelImpl;
import com.ixleto.common.mvp.model.api.me.imp.MeModelImpl_Factory;
import com.ixleto.common.mvp.presenter.MePresenter;
import com.ixleto.common.mvp.presenter.MePresenter_Factory;
import com.ixleto.common.mvp.view.IMeView;
import com.ixleto.common.ui.fragment.main.MeFragment;
import com.ixleto.common.ui.fragment.main.MeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeComponent implements MeComponent {
  /**
   * Cached with DoubleCheck: the model is created once per component, on the first get().
   */
  private Provider<IMeModel> provideMeModelProvider;

  private Provider<IMeView> provideMeViewProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  /**
   * Not cached itself; only the IMeModel provider built over it reuses its result.
   */
  private Provider<MeModelImpl> meModelImplProvider;

  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private DaggerMeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created from providers assigned earlier in this method.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider = new Factory<PreferencesHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferencesHelper get() {
        // Calls the AppComponent on each get() and fails with NullPointerException if it returns
        // null.
        return Preconditions.checkNotNull(
            appComponent.preferencesHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.httpRequestHelperProvider = new Factory<ApiHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiHelper get() {
        return Preconditions.checkNotNull(
            appComponent.httpRequestHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The no-op members injector leaves the new MeModelImpl without field injection after
    // construction.
    this.meModelImplProvider =
        MeModelImpl_Factory.create(
            MembersInjectors.<MeModelImpl>noOp(),
            this.preferencesHelperProvider,
            this.httpRequestHelperProvider);
    // Needs meModelImplProvider assigned already; the module method maps the implementation to
    // IMeModel.
    this.provideMeModelProvider =
        DoubleCheck.provider(
            MeModule_ProvideMeModelFactory.create(builder.meModule, this.meModelImplProvider));
    this.provideMeViewProvider =
        DoubleCheck.provider(MeModule_ProvideMeViewFactory.create(builder.meModule));
    // Unscoped presenter fed by the two cached providers, so every presenter it builds sees the
    // same model and view.
    this.mePresenterProvider =
        MePresenter_Factory.create(
            MembersInjectors.<MePresenter>noOp(), provideMeModelProvider, provideMeViewProvider);
    // Created last, from the presenter provider just built.
    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);
  }

  @Override
  public void inject(MeFragment meFragment) {
    // Repeated calls for different fragments share this component's cached model and view.
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  public static final class Builder {
    private MeModule meModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent; builder().appComponent(app).build() throws
     * "com.ixleto.common.di.module.MeModule must be set".
     */
    public MeComponent build() {
      if (meModule == null) {
        throw new IllegalStateException(MeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeComponent(this);
    }

    /**
     * Null throws NullPointerException at once; a later call overwrites the module stored earlier.
     */
    public Builder meModule(MeModule meModule) {
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
