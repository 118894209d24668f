/*
 * Injects a SchoolAdmissionActivity with a SchoolAdmissionPresenter. The Builder gathers a
 * SchoolAdmissionModule and an AppComponent, build verifies both, and the private constructor runs
 * initialize once. initialize links the AppComponent's PreferencesHelper and ApiHelper to
 * SchoolAdmissionModelImp. It then links that to the module's ISchoolAdmissionModel and
 * ISchoolAdmissionView bindings, and those to the presenter. DoubleCheck keeps one model and one
 * view per component, and a new presenter is built on them each time one is requested.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.SchoolAdmissionModule;
import com.ixleto.common.di.module.SchoolAdmissionModule_ProvideMainModelFactory;
import com.ixleto.common.di.module.SchoolAdmissionModule_ProvideMainViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionModelImp;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionPresenter;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionView;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionActivity;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSchoolAdmissionComponent implements SchoolAdmissionComponent {
  private Provider<SchoolAdmissionModelImp> schoolAdmissionModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<ISchoolAdmissionModel> provideMainModelProvider;

  private Provider<ISchoolAdmissionView> provideMainViewProvider;

  private Provider<SchoolAdmissionPresenter> schoolAdmissionPresenterProvider;

  private MembersInjector<SchoolAdmissionActivity> schoolAdmissionActivityMembersInjector;

  private DaggerSchoolAdmissionComponent(Builder builder) {
    // Checked only with assertions on; the only caller, build, passes itself, so the assert holds.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow the dependency chain because every create call keeps the provider value it
   * receives; a provider assigned after use would stay null in its consumer.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Captured from the Builder when this factory is created, so this component keeps using
          // that AppComponent even if the Builder changes.
          private final AppComponent appComponent = builder.appComponent;

          // Queries the AppComponent on every call with no caching; a null return throws
          // NullPointerException with the message shown.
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

    // SchoolAdmissionModelImp is built from the two helper providers; noOp means no member
    // injection afterwards. This provider is read only by the model binding below.
    this.schoolAdmissionModelImpProvider =
        SchoolAdmissionModelImp_Factory.create(
            MembersInjectors.<SchoolAdmissionModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck stores the first result, so the model impl is created at most once through this
    // binding per component.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            SchoolAdmissionModule_ProvideMainModelFactory.create(
                builder.schoolAdmissionModule, schoolAdmissionModelImpProvider));

    // Depends only on the module instance; the first view is kept for later requests.
    this.provideMainViewProvider =
        DoubleCheck.provider(
            SchoolAdmissionModule_ProvideMainViewFactory.create(builder.schoolAdmissionModule));

    // Left unscoped, so each request makes a new presenter wired to the shared model and view.
    this.schoolAdmissionPresenterProvider =
        SchoolAdmissionPresenter_Factory.create(
            MembersInjectors.<SchoolAdmissionPresenter>noOp(),
            provideMainModelProvider,
            provideMainViewProvider);

    // The injector keeps the presenter provider and draws a presenter only when it injects.
    this.schoolAdmissionActivityMembersInjector =
        SchoolAdmissionActivity_MembersInjector.create(schoolAdmissionPresenterProvider);
  }

  /**
   * Each activity injected here gets a presenter from that provider; all of them share this
   * component's model and view.
   */
  @Override
  public void inject(SchoolAdmissionActivity schoolAdmissionActivity) {
    schoolAdmissionActivityMembersInjector.injectMembers(schoolAdmissionActivity);
  }

  /**
   * Holds the two required inputs until build; repeated setter calls replace the stored value.
   */
  public static final class Builder {
    private SchoolAdmissionModule schoolAdmissionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks SchoolAdmissionModule before AppComponent, so that order decides the reported message
     * when both are unset.
     */
    public SchoolAdmissionComponent build() {
      if (schoolAdmissionModule == null) {
        throw new IllegalStateException(
            SchoolAdmissionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchoolAdmissionComponent(this);
    }

    /**
     * NullPointerException here stops a null module before build can run.
     */
    public Builder schoolAdmissionModule(SchoolAdmissionModule schoolAdmissionModule) {
      this.schoolAdmissionModule = Preconditions.checkNotNull(schoolAdmissionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
