/*
 * Wires the login screen's object graph by hand in the shape Dagger generates. A Builder collects
 * a LoginModule and an AppComponent, and initialize() chains providers from the app-level helpers
 * through the login model and view up to the presenter. inject() then hands that presenter chain
 * to a VectorLoginActivity. Both Builder setters must be called before build(). Each component
 * instance keeps its own provider chain, so the cached model and view are shared only within one
 * component.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.LoginModule;
import com.ixleto.common.di.module.LoginModule_ProvideLoginModelFactory;
import com.ixleto.common.di.module.LoginModule_ProvideLoginViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.ILoginModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.LoginModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.LoginModelImp_Factory;
import com.ixleto.common.mvp.presenter.LoginPresenter;
import com.ixleto.common.mvp.presenter.LoginPresenter_Factory;
import com.ixleto.common.mvp.view.ILoginView;
import com.ixleto.common.ui.activity.VectorLoginActivity;
import com.ixleto.common.ui.activity.VectorLoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVectorLoginComponent implements VectorLoginComponent {
  private MembersInjector<VectorLoginActivity> vectorLoginActivityMembersInjector;

  private Provider<LoginModelImp> loginModelImpProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ILoginModel> provideLoginModelProvider;

  private Provider<ILoginView> provideLoginViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerVectorLoginComponent(Builder builder) {
    // Only checked when assertions are enabled; build() is the sole caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again and turns a null answer into a NullPointerException
    // with the given message, so the model never receives a null.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent;

          {
            // Copies the builder's AppComponent once, when the anonymous factory is created.
            this.appComponent = builder.appComponent;
          }

          @Override
          public PreferencesHelper get() {
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built after both helper providers because create() receives the field values as they are
    // now; moving this earlier would pass nulls. It is not wrapped in DoubleCheck, so this
    // component adds no caching here.
    this.loginModelImpProvider =
        LoginModelImp_Factory.create(
            MembersInjectors.<LoginModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck makes the model and view providers build their instance on the first get() and
    // return that same one afterwards, per component.
    this.provideLoginModelProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelImpProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));

    // Left uncached by this component; each request goes through LoginPresenter_Factory with the
    // cached model and view.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            provideLoginModelProvider,
            provideLoginViewProvider);

    this.vectorLoginActivityMembersInjector =
        VectorLoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Fills the activity's injected members from the chain built in initialize(); a second activity
   * reuses the same cached model and view.
   */
  @Override
  public void inject(VectorLoginActivity vectorLoginActivity) {
    vectorLoginActivityMembersInjector.injectMembers(vectorLoginActivity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    public VectorLoginComponent build() {
      // LoginModule is checked first, so when neither part was set the exception names
      // LoginModule.
      if (loginModule == null) {
        throw new IllegalStateException(
            LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVectorLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null argument fails here with a NullPointerException instead of later in build().
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
