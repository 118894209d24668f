/*
 * Creates the dependency graph behind a PublishAnalysisActivity, joining an AppComponent, which
 * offers preference and HTTP helpers, with a PublishAnalysisModule, which offers the model and
 * view bindings. Once the Builder has verified both inputs, the constructor runs initialize, which
 * chains the providers in dependency order. The order is helpers, model implementation, cached
 * module model and view, presenter factory, and activity injector. inject is the single operation
 * afterwards, passing an activity to that injector. Each component instance keeps exactly one
 * model and one view from the module.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.PublishAnalysisModule;
import com.ixleto.common.di.module.PublishAnalysisModule_ProvidePublishAnalysisModelFactory;
import com.ixleto.common.di.module.PublishAnalysisModule_ProvidePublishAnalysisViewFactory;
import com.ixleto.common.mvp.model.api.analysis.IPublishAnalysisModel;
import com.ixleto.common.mvp.model.api.analysis.PublishAnalysisModelImp;
import com.ixleto.common.mvp.model.api.analysis.PublishAnalysisModelImp_Factory;
import com.ixleto.common.mvp.presenter.PublishAnalysisPresenter;
import com.ixleto.common.mvp.presenter.PublishAnalysisPresenter_Factory;
import com.ixleto.common.mvp.view.IPublishAnalysisView;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity;
import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishAnalysisComponent implements PublishAnalysisComponent {
  /**
   * Each field is assigned once in initialize and is read only by providers created after it.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PublishAnalysisModelImp> publishAnalysisModelImpProvider;

  /**
   * DoubleCheck-backed, so repeated gets on one component yield the same IPublishAnalysisModel.
   */
  private Provider<IPublishAnalysisModel> providePublishAnalysisModelProvider;

  private Provider<IPublishAnalysisView> providePublishAnalysisViewProvider;

  private Provider<PublishAnalysisPresenter> publishAnalysisPresenterProvider;

  private MembersInjector<PublishAnalysisActivity> publishAnalysisActivityMembersInjector;

  private DaggerPublishAnalysisComponent(Builder builder) {
    // Evaluated only when assertions are enabled; the constructor is private and called solely
    // from build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get looks up preferencesHelper on the AppComponent afresh, with no caching, and throws
    // NullPointerException with this message if that returns null.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Reads the AppComponent off the builder at wiring time, so this provider no longer
          // depends on the builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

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

    // Has to come after both helper providers, which are handed over as arguments; if it ran
    // first, it would capture nulls. noOp means the model receives no field injection once
    // constructed.
    this.publishAnalysisModelImpProvider =
        PublishAnalysisModelImp_Factory.create(
            MembersInjectors.<PublishAnalysisModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck ensures the module's model method executes at most once per component, under
    // locking, and every later get returns the stored result.
    this.providePublishAnalysisModelProvider =
        DoubleCheck.provider(
            PublishAnalysisModule_ProvidePublishAnalysisModelFactory.create(
                builder.publishAnalysisModule, publishAnalysisModelImpProvider));

    // The view is memoized in the same way, fixing one view alongside one model for this
    // component.
    this.providePublishAnalysisViewProvider =
        DoubleCheck.provider(
            PublishAnalysisModule_ProvidePublishAnalysisViewFactory.create(
                builder.publishAnalysisModule));

    // The presenter provider is not cached here; it is built over the two memoized providers
    // assigned above.
    this.publishAnalysisPresenterProvider =
        PublishAnalysisPresenter_Factory.create(
            MembersInjectors.<PublishAnalysisPresenter>noOp(),
            providePublishAnalysisModelProvider,
            providePublishAnalysisViewProvider);

    this.publishAnalysisActivityMembersInjector =
        PublishAnalysisActivity_MembersInjector.create(publishAnalysisPresenterProvider);
  }

  @Override
  public void inject(PublishAnalysisActivity publishAnalysisActivity) {
    publishAnalysisActivityMembersInjector.injectMembers(publishAnalysisActivity);
  }

  public static final class Builder {
    private PublishAnalysisModule publishAnalysisModule;

    private AppComponent appComponent;

    private Builder() {}

    public PublishAnalysisComponent build() {
      // The module is checked before the AppComponent, so with neither set the error names
      // PublishAnalysisModule. Each missing input raises IllegalStateException.
      if (publishAnalysisModule == null) {
        throw new IllegalStateException(
            PublishAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishAnalysisComponent(this);
    }

    public Builder publishAnalysisModule(PublishAnalysisModule publishAnalysisModule) {
      // Null triggers an immediate NullPointerException. A second call replaces the module, and
      // build uses whichever module is set at that moment.
      this.publishAnalysisModule = Preconditions.checkNotNull(publishAnalysisModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Applies the same null check and returns this, so setter calls can be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
