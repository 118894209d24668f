/*
 * Gives SuperStudentHomeActivity its SuperStuActPresenter through a chain of javax.inject
 * providers built once per component. build() requires a SuperStuActModule and an AppComponent.
 * initialize then wires, in dependency order, the AppComponent's preferences and HTTP helpers into
 * SuperStuActModelImp, the module's conversion of that into ISuperStuActModel, the module's
 * ISuperStuActView, and finally the presenter factory that takes the model and view. The model and
 * view are held by DoubleCheck, so each stays single per component, whereas the presenter factory
 * constructs a new presenter on every get.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.parent.di.module.SuperStuActModule;
import com.ixleto.parent.di.module.SuperStuActModule_ProvideSuperStuActModelFactory;
import com.ixleto.parent.di.module.SuperStuActModule_ProvideSuperStuActViewFactory;
import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuActModel;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuActModelImp;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuActModelImp_Factory;
import com.ixleto.parent.mvp.presenter.superstudent.SuperStuActPresenter;
import com.ixleto.parent.mvp.presenter.superstudent.SuperStuActPresenter_Factory;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuActView;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSuperStuActComponent implements SuperStuActComponent {
  private Provider<SuperStuActPresenter> superStuActPresenterProvider;

  private Provider<ISuperStuActView> provideSuperStuActViewProvider;

  private Provider<SuperStuActModelImp> superStuActModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<ISuperStuActModel> provideSuperStuActModelProvider;

  private MembersInjector<SuperStudentHomeActivity> superStudentHomeActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), so both inputs are non-null by the time initialize
   * reads them.
   */
  private DaggerSuperStuActComponent(Builder builder) {
    // Takes effect only when assertions are enabled; build() already guarantees a builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Keeps the AppComponent seen when initialize runs and queries it again on each get(). A null
    // result throws NullPointerException with the message shown.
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

    // The helpers go in as preferences first, then HTTP. The noOp injector means no fields are set
    // after construction.
    this.superStuActModelImpProvider =
        SuperStuActModelImp_Factory.create(
            MembersInjectors.<SuperStuActModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Depends on superStuActModelImpProvider, so it is assigned after it. DoubleCheck keeps the
    // first ISuperStuActModel for later gets.
    this.provideSuperStuActModelProvider =
        DoubleCheck.provider(
            SuperStuActModule_ProvideSuperStuActModelFactory.create(
                builder.superStuActModule, superStuActModelImpProvider));

    // Needs nothing but the module; DoubleCheck keeps one view per component.
    this.provideSuperStuActViewProvider =
        DoubleCheck.provider(
            SuperStuActModule_ProvideSuperStuActViewFactory.create(builder.superStuActModule));

    // Placed after both providers it reads; nothing here caches the presenter.
    this.superStuActPresenterProvider =
        SuperStuActPresenter_Factory.create(
            MembersInjectors.<SuperStuActPresenter>noOp(),
            provideSuperStuActModelProvider,
            provideSuperStuActViewProvider);

    // Comes last because it wraps the presenter provider assigned just above.
    this.superStudentHomeActivityMembersInjector =
        SuperStudentHomeActivity_MembersInjector.create(superStuActPresenterProvider);
  }

  @Override
  public void inject(SuperStudentHomeActivity superStudentHomeActivity) {
    // Sets the activity's injected members. Each call receives a fresh presenter built on the same
    // cached model and view.
    superStudentHomeActivityMembersInjector.injectMembers(superStudentHomeActivity);
  }

  public static final class Builder {
    private SuperStuActModule superStuActModule;

    private AppComponent appComponent;

    private Builder() {}

    public SuperStuActComponent build() {
      // The inputs are checked in this order, so when both are missing the error names
      // SuperStuActModule.
      if (superStuActModule == null) {
        throw new IllegalStateException(SuperStuActModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuperStuActComponent(this);
    }

    public Builder superStuActModule(SuperStuActModule superStuActModule) {
      // A null argument throws here at once instead of surfacing later in build().
      this.superStuActModule = Preconditions.checkNotNull(superStuActModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
