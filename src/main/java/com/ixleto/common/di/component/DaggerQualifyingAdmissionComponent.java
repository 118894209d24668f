/*
 * Supplies a QualifyingAdmissionActivity with its presenter. The Builder takes a
 * QualifyingAdmissionModule and an AppComponent, and build refuses to finish if either is missing.
 * The private constructor then runs initialize once. initialize chains providers in this order:
 * the AppComponent's PreferencesHelper and ApiHelper, the model implementation, the module's model
 * and view bindings, and finally the presenter. DoubleCheck holds one model and one view for each
 * component instance. Each presenter request builds a new presenter on top of that model and view.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.QualifyingAdmissionModule;
import com.ixleto.common.di.module.QualifyingAdmissionModule_ProvideMainModelFactory;
import com.ixleto.common.di.module.QualifyingAdmissionModule_ProvideMainViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.IQualifyingAdmissionModel;
import com.ixleto.common.mvp.model.api.volunteer.QualifyingAdmissionModelImp;
import com.ixleto.common.mvp.model.api.volunteer.QualifyingAdmissionModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.QualifyingAdmissionPresenter;
import com.ixleto.common.mvp.presenter.volunteer.QualifyingAdmissionPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.IQualifyingAdmissionView;
import com.ixleto.common.ui.activity.volunteer.QualifyingAdmissionActivity;
import com.ixleto.common.ui.activity.volunteer.QualifyingAdmissionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerQualifyingAdmissionComponent implements QualifyingAdmissionComponent {
  private Provider<QualifyingAdmissionModelImp> qualifyingAdmissionModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<IQualifyingAdmissionModel> provideMainModelProvider;

  private Provider<IQualifyingAdmissionView> provideMainViewProvider;

  private Provider<QualifyingAdmissionPresenter> qualifyingAdmissionPresenterProvider;

  private MembersInjector<QualifyingAdmissionActivity> qualifyingAdmissionActivityMembersInjector;

  private DaggerQualifyingAdmissionComponent(Builder builder) {
    // The assert only runs when JVM assertions are enabled; build always passes its own Builder,
    // so it holds on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the provider
   * field's value at that moment; moving an assignment below its consumer would pass the
   * still-null field.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Copies the Builder's AppComponent when this provider is made, so changing the Builder
          // later has no effect on this component.
          private final AppComponent appComponent = builder.appComponent;

          // Nothing is cached here: every get asks the AppComponent again and throws
          // NullPointerException with this message if it returns null.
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

    // noOp means no member injection follows construction of the model. The model impl provider is
    // passed only to the model binding below, so the DoubleCheck there decides how often it runs.
    this.qualifyingAdmissionModelImpProvider =
        QualifyingAdmissionModelImp_Factory.create(
            MembersInjectors.<QualifyingAdmissionModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck keeps the first result, so one component instance hands out a single
    // IQualifyingAdmissionModel and builds the model impl at most once this way.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            QualifyingAdmissionModule_ProvideMainModelFactory.create(
                builder.qualifyingAdmissionModule, qualifyingAdmissionModelImpProvider));

    // The view binding depends only on the module instance and is likewise kept after its first
    // request.
    this.provideMainViewProvider =
        DoubleCheck.provider(
            QualifyingAdmissionModule_ProvideMainViewFactory.create(
                builder.qualifyingAdmissionModule));

    // Unscoped: every get builds a fresh presenter, but all presenters of one component share the
    // single model and view above.
    this.qualifyingAdmissionPresenterProvider =
        QualifyingAdmissionPresenter_Factory.create(
            MembersInjectors.<QualifyingAdmissionPresenter>noOp(),
            provideMainModelProvider,
            provideMainViewProvider);

    // The injector holds the presenter provider rather than a presenter, so a presenter is
    // obtained when injectMembers runs.
    this.qualifyingAdmissionActivityMembersInjector =
        QualifyingAdmissionActivity_MembersInjector.create(qualifyingAdmissionPresenterProvider);
  }

  /**
   * May be called for more than one activity; each gets a presenter from the unscoped provider,
   * tied to this component's one model and view.
   */
  @Override
  public void inject(QualifyingAdmissionActivity qualifyingAdmissionActivity) {
    qualifyingAdmissionActivityMembersInjector.injectMembers(qualifyingAdmissionActivity);
  }

  /**
   * Both setters must be called before build; calling one twice keeps the last value.
   */
  public static final class Builder {
    private QualifyingAdmissionModule qualifyingAdmissionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both inputs missing the message names
     * QualifyingAdmissionModule.
     */
    public QualifyingAdmissionComponent build() {
      if (qualifyingAdmissionModule == null) {
        throw new IllegalStateException(
            QualifyingAdmissionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQualifyingAdmissionComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException instead of reaching build.
     */
    public Builder qualifyingAdmissionModule(QualifyingAdmissionModule qualifyingAdmissionModule) {
      this.qualifyingAdmissionModule = Preconditions.checkNotNull(qualifyingAdmissionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
