/*
 * Supplies a SchoolAdmissionDetailActivity with its SchoolAdmissionDetailPresenter. The Builder
 * collects a SchoolAdmissionDetailModule and an AppComponent and validates them in build. The
 * constructor then runs initialize once. There, the AppComponent's PreferencesHelper and ApiHelper
 * build SchoolAdmissionDetailModelImp, and the module binds it as ISchoolAdmissionDetailModel and
 * also provides ISchoolAdmissionDetailView. The presenter depends on that model and view. Model
 * and view are memoized per component instance, whereas presenters are created anew each time one
 * is requested.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.SchoolAdmissionDetailModule;
import com.ixleto.common.di.module.SchoolAdmissionDetailModule_ProvideMainModelFactory;
import com.ixleto.common.di.module.SchoolAdmissionDetailModule_ProvideMainViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionDetailModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionDetailModelImp;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionDetailModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionDetailPresenter;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionDetailPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionDetailView;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionDetailActivity;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSchoolAdmissionDetailComponent implements SchoolAdmissionDetailComponent {
  private Provider<SchoolAdmissionDetailModelImp> schoolAdmissionDetailModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<ISchoolAdmissionDetailModel> provideMainModelProvider;

  private Provider<ISchoolAdmissionDetailView> provideMainViewProvider;

  private Provider<SchoolAdmissionDetailPresenter> schoolAdmissionDetailPresenterProvider;

  private MembersInjector<SchoolAdmissionDetailActivity>
      schoolAdmissionDetailActivityMembersInjector;

  private DaggerSchoolAdmissionDetailComponent(Builder builder) {
    // Active only with JVM assertions enabled; build passes its own Builder, so it is satisfied on
    // the normal path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows the dependency graph, since each provider field is read when passed to
   * the next create call; moving an assignment later would leave its consumer holding null.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Reads the Builder's AppComponent once, when initialize builds this factory, and keeps
          // that reference.
          private final AppComponent appComponent = builder.appComponent;

          // Every call goes back to the AppComponent; nothing is stored here, and a null answer
          // raises NullPointerException with this message.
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

    // SchoolAdmissionDetailModelImp is constructed from the helper providers with no member
    // injection afterwards; only the model binding below reads this provider.
    this.schoolAdmissionDetailModelImpProvider =
        SchoolAdmissionDetailModelImp_Factory.create(
            MembersInjectors.<SchoolAdmissionDetailModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck keeps the first model, so one component never builds the model impl twice
    // through this path.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            SchoolAdmissionDetailModule_ProvideMainModelFactory.create(
                builder.schoolAdmissionDetailModule, schoolAdmissionDetailModelImpProvider));

    // Needs only the module; its first view is stored and returned for every later request.
    this.provideMainViewProvider =
        DoubleCheck.provider(
            SchoolAdmissionDetailModule_ProvideMainViewFactory.create(
                builder.schoolAdmissionDetailModule));

    // Unscoped presenter: a new instance per get, always built on the same model and view.
    this.schoolAdmissionDetailPresenterProvider =
        SchoolAdmissionDetailPresenter_Factory.create(
            MembersInjectors.<SchoolAdmissionDetailPresenter>noOp(),
            provideMainModelProvider,
            provideMainViewProvider);

    // Keeps the provider so a presenter is created when injectMembers runs, not when the component
    // is built.
    this.schoolAdmissionDetailActivityMembersInjector =
        SchoolAdmissionDetailActivity_MembersInjector.create(
            schoolAdmissionDetailPresenterProvider);
  }

  /**
   * Calling inject for several activities gives each its own presenter but the same model and view
   * from this component.
   */
  @Override
  public void inject(SchoolAdmissionDetailActivity schoolAdmissionDetailActivity) {
    schoolAdmissionDetailActivityMembersInjector.injectMembers(schoolAdmissionDetailActivity);
  }

  /**
   * The component needs both values; setting either twice keeps the latest.
   */
  public static final class Builder {
    private SchoolAdmissionDetailModule schoolAdmissionDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so if both are unset the exception names
     * SchoolAdmissionDetailModule.
     */
    public SchoolAdmissionDetailComponent build() {
      if (schoolAdmissionDetailModule == null) {
        throw new IllegalStateException(
            SchoolAdmissionDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchoolAdmissionDetailComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once instead of surfacing later in build.
     */
    public Builder schoolAdmissionDetailModule(
        SchoolAdmissionDetailModule schoolAdmissionDetailModule) {
      this.schoolAdmissionDetailModule = Preconditions.checkNotNull(schoolAdmissionDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
