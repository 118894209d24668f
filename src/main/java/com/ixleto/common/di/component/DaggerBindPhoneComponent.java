/*
 * Wires the bind-phone screen. Preference and HTTP helpers from AppComponent build a
 * BindPhoneModelImp. BindPhoneModule wraps it as an IBindPhoneModel and supplies an
 * IBindPhoneView, and each of these is cached once per component. Model and view are handed to
 * BindPhonePresenter, and inject places that presenter into a BindPhoneActivity. build refuses to
 * run until both the module and the AppComponent are set, after which initialize fixes the whole
 * provider chain.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.BindPhoneModule;
import com.ixleto.common.di.module.BindPhoneModule_ProvideBindPhoneModelFactory;
import com.ixleto.common.di.module.BindPhoneModule_ProvideBindPhoneViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindPhoneModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindPhoneModelImp_Factory;
import com.ixleto.common.mvp.presenter.BindPhonePresenter;
import com.ixleto.common.mvp.presenter.BindPhonePresenter_Factory;
import com.ixleto.common.mvp.view.IBindPhoneView;
import com.ixleto.common.ui.activity.BindPhoneActivity;
import com.ixleto.common.ui.activity.BindPhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindPhoneModelImp> bindPhoneModelImpProvider;

  private Provider<IBindPhoneModel> provideBindPhoneModelProvider;

  private Provider<IBindPhoneView> provideBindPhoneViewProvider;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private DaggerBindPhoneComponent(Builder builder) {
    // This assertion only runs with assertions enabled; build() is the only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments follow dependency order, because each create receives the field values as they
   * are now; reordering them would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Copied at construction, so replacing the Builder's AppComponent after build has no
          // effect on this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Every get goes back to the AppComponent; a null helper throws NullPointerException
            // with this message at that call.
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This mirrors the preferences provider: it reads the HTTP helper anew on each get, with the
    // same null check.
    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector means the model gets no field injection; its only inputs are the two
    // helper providers above.
    this.bindPhoneModelImpProvider =
        BindPhoneModelImp_Factory.create(
            MembersInjectors.<BindPhoneModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck invokes the module's provide method at most once and reuses that model for the
    // lifetime of this component.
    this.provideBindPhoneModelProvider =
        DoubleCheck.provider(
            BindPhoneModule_ProvideBindPhoneModelFactory.create(
                builder.bindPhoneModule, bindPhoneModelImpProvider));

    // The view is held once per component in the same way, so every presenter built here sees the
    // same IBindPhoneView.
    this.provideBindPhoneViewProvider =
        DoubleCheck.provider(
            BindPhoneModule_ProvideBindPhoneViewFactory.create(builder.bindPhoneModule));

    // This provider has no DoubleCheck wrapper, so the component itself caches no presenter.
    this.bindPhonePresenterProvider =
        BindPhonePresenter_Factory.create(
            MembersInjectors.<BindPhonePresenter>noOp(),
            provideBindPhoneModelProvider,
            provideBindPhoneViewProvider);

    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(bindPhonePresenterProvider);
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    // Sets the activity's injected fields, drawing a presenter from bindPhonePresenterProvider on
    // each call.
    bindPhoneActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs. Setters can be called in any order or more than once, and the
   * last value is kept.
   */
  public static final class Builder {
    private BindPhoneModule bindPhoneModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindPhoneComponent build() {
      // The module check comes first, so with nothing set the IllegalStateException names
      // BindPhoneModule rather than AppComponent.
      if (bindPhoneModule == null) {
        throw new IllegalStateException(
            BindPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindPhoneComponent(this);
    }

    public Builder bindPhoneModule(BindPhoneModule bindPhoneModule) {
      // Passing null throws NullPointerException immediately, before build is reached.
      this.bindPhoneModule = Preconditions.checkNotNull(bindPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
