/*
 * Gives a RealQuesInfoActivity its RealQuesInfoPresenter. The Builder collects a
 * RealQuesInfoModule and an AppComponent, and build throws IllegalStateException unless both are
 * present. Construction runs initialize once to link the providers. The AppComponent's
 * PreferencesHelper and ApiHelper feed RealQuesInfoModelImp, the module binds it as
 * IRealQuesInfoModel and provides IRealQuesInfoView, and the presenter takes both. Model and view
 * are kept per component instance; the presenter is rebuilt per request.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.RealQuesInfoModule;
import com.ixleto.common.di.module.RealQuesInfoModule_ProvideRealQuesInfoModelFactory;
import com.ixleto.common.di.module.RealQuesInfoModule_ProvideRealQuesInfoViewFactory;
import com.ixleto.common.mvp.model.api.realques.IRealQuesInfoModel;
import com.ixleto.common.mvp.model.api.realques.RealQuesInfoModelImp;
import com.ixleto.common.mvp.model.api.realques.RealQuesInfoModelImp_Factory;
import com.ixleto.common.mvp.presenter.RealQuesInfoPresenter;
import com.ixleto.common.mvp.presenter.RealQuesInfoPresenter_Factory;
import com.ixleto.common.mvp.view.IRealQuesInfoView;
import com.ixleto.common.ui.activity.realques.RealQuesInfoActivity;
import com.ixleto.common.ui.activity.realques.RealQuesInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRealQuesInfoComponent implements RealQuesInfoComponent {
  private Provider<RealQuesInfoModelImp> realQuesInfoModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<IRealQuesInfoModel> provideRealQuesInfoModelProvider;

  private Provider<IRealQuesInfoView> provideRealQuesInfoViewProvider;

  private Provider<RealQuesInfoPresenter> realQuesInfoPresenterProvider;

  private MembersInjector<RealQuesInfoActivity> realQuesInfoActivityMembersInjector;

  private DaggerRealQuesInfoComponent(Builder builder) {
    // Only evaluated with assertions enabled; build supplies its own Builder, so it is never null
    // on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must precede its use in a later create call, since the provider passed in is
   * read at that moment and a later assignment would not be seen.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Taken from the Builder once at initialize; the Builder can be changed afterwards
          // without affecting this provider.
          private final AppComponent appComponent = builder.appComponent;

          // Asks the AppComponent on each call rather than caching, and turns a null result into
          // NullPointerException with this message.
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

    // Creates RealQuesInfoModelImp from the preferences and HTTP helper providers; noOp skips any
    // member injection after construction.
    this.realQuesInfoModelImpProvider =
        RealQuesInfoModelImp_Factory.create(
            MembersInjectors.<RealQuesInfoModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck means the first IRealQuesInfoModel is built once and returned for every later
    // request from this component.
    this.provideRealQuesInfoModelProvider =
        DoubleCheck.provider(
            RealQuesInfoModule_ProvideRealQuesInfoModelFactory.create(
                builder.realQuesInfoModule, realQuesInfoModelImpProvider));

    // The view binding needs nothing but the module and is memoized the same way.
    this.provideRealQuesInfoViewProvider =
        DoubleCheck.provider(
            RealQuesInfoModule_ProvideRealQuesInfoViewFactory.create(builder.realQuesInfoModule));

    // Each get creates a presenter, but every presenter from this component receives the same
    // cached model and view.
    this.realQuesInfoPresenterProvider =
        RealQuesInfoPresenter_Factory.create(
            MembersInjectors.<RealQuesInfoPresenter>noOp(),
            provideRealQuesInfoModelProvider,
            provideRealQuesInfoViewProvider);

    // Stores the provider, so each injection pulls a presenter at that time.
    this.realQuesInfoActivityMembersInjector =
        RealQuesInfoActivity_MembersInjector.create(realQuesInfoPresenterProvider);
  }

  /**
   * Injecting two activities through one component gives each its own presenter while both use one
   * shared model and view.
   */
  @Override
  public void inject(RealQuesInfoActivity realQuesInfoActivity) {
    realQuesInfoActivityMembersInjector.injectMembers(realQuesInfoActivity);
  }

  /**
   * Both fields must be set through the setters before build; a second call to a setter overwrites
   * the first.
   */
  public static final class Builder {
    private RealQuesInfoModule realQuesInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing RealQuesInfoModule is reported first; AppComponent is checked only once the module
     * is present.
     */
    public RealQuesInfoComponent build() {
      if (realQuesInfoModule == null) {
        throw new IllegalStateException(
            RealQuesInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRealQuesInfoComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build never sees a null that was
     * passed here.
     */
    public Builder realQuesInfoModule(RealQuesInfoModule realQuesInfoModule) {
      this.realQuesInfoModule = Preconditions.checkNotNull(realQuesInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
