/*
 * Produces the dependency graph behind a PracticeAnswerActivity. An AppComponent provides the
 * preference and HTTP helpers, and a PracticeAnswerModule provides the answer model and view.
 * After the Builder confirms both are present, initialize connects the providers step by step.
 * Helpers feed PracticeAnswerModelImp, the module wraps it as a cached IPracticeAnswerModel beside
 * a cached view, those two feed the presenter factory, and the presenter provider feeds the
 * activity injector behind inject. Within one component the model and view are created once and
 * then reused.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.PracticeAnswerModule;
import com.ixleto.common.di.module.PracticeAnswerModule_ProvidePracticeAnswerModelFactory;
import com.ixleto.common.di.module.PracticeAnswerModule_ProvidePracticeAnswerViewFactory;
import com.ixleto.common.mvp.model.api.practice.IPracticeAnswerModel;
import com.ixleto.common.mvp.model.api.practice.PracticeAnswerModelImp;
import com.ixleto.common.mvp.model.api.practice.PracticeAnswerModelImp_Factory;
import com.ixleto.common.mvp.presenter.PracticeAnswerPresenter;
import com.ixleto.common.mvp.presenter.PracticeAnswerPresenter_Factory;
import com.ixleto.common.mvp.view.IPracticeAnswerView;
import com.ixleto.common.ui.activity.practice.PracticeAnswerActivity;
import com.ixleto.common.ui.activity.practice.PracticeAnswerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPracticeAnswerComponent implements PracticeAnswerComponent {
  /**
   * All of these fields are set only by initialize, and each one is set after the providers it
   * takes as input.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PracticeAnswerModelImp> practiceAnswerModelImpProvider;

  /**
   * Wrapped by DoubleCheck, so the first IPracticeAnswerModel created is kept for this component's
   * lifetime.
   */
  private Provider<IPracticeAnswerModel> providePracticeAnswerModelProvider;

  private Provider<IPracticeAnswerView> providePracticeAnswerViewProvider;

  private Provider<PracticeAnswerPresenter> practiceAnswerPresenterProvider;

  private MembersInjector<PracticeAnswerActivity> practiceAnswerActivityMembersInjector;

  private DaggerPracticeAnswerComponent(Builder builder) {
    // Active only with assertions turned on; the only caller, build, hands over a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Nothing is cached at this level. Each get queries the AppComponent, and a null result
    // becomes a NullPointerException carrying the message shown.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Holding the AppComponent in a field detaches this provider from the builder after
          // wiring.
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

    // Depends on the helper providers assigned just above, which are passed by value; reordering
    // would leave the factory holding null providers. The noOp injector means the model gets no
    // field injection after construction.
    this.practiceAnswerModelImpProvider =
        PracticeAnswerModelImp_Factory.create(
            MembersInjectors.<PracticeAnswerModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck guarantees the module method runs at most once per component, even when threads
    // race, and then returns the stored model.
    this.providePracticeAnswerModelProvider =
        DoubleCheck.provider(
            PracticeAnswerModule_ProvidePracticeAnswerModelFactory.create(
                builder.practiceAnswerModule, practiceAnswerModelImpProvider));

    // Cached like the model, so one component always supplies one view together with one model.
    this.providePracticeAnswerViewProvider =
        DoubleCheck.provider(
            PracticeAnswerModule_ProvidePracticeAnswerViewFactory.create(
                builder.practiceAnswerModule));

    // No memoization is added for the presenter; it is built on the cached model and view
    // providers.
    this.practiceAnswerPresenterProvider =
        PracticeAnswerPresenter_Factory.create(
            MembersInjectors.<PracticeAnswerPresenter>noOp(),
            providePracticeAnswerModelProvider,
            providePracticeAnswerViewProvider);

    this.practiceAnswerActivityMembersInjector =
        PracticeAnswerActivity_MembersInjector.create(practiceAnswerPresenterProvider);
  }

  @Override
  public void inject(PracticeAnswerActivity practiceAnswerActivity) {
    practiceAnswerActivityMembersInjector.injectMembers(practiceAnswerActivity);
  }

  public static final class Builder {
    private PracticeAnswerModule practiceAnswerModule;

    private AppComponent appComponent;

    private Builder() {}

    public PracticeAnswerComponent build() {
      // Checks the module, then the AppComponent. With both absent, the IllegalStateException
      // names PracticeAnswerModule, because that check fails first.
      if (practiceAnswerModule == null) {
        throw new IllegalStateException(
            PracticeAnswerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPracticeAnswerComponent(this);
    }

    public Builder practiceAnswerModule(PracticeAnswerModule practiceAnswerModule) {
      // Refuses null with a NullPointerException. Setting the module again overwrites it; the
      // value in place when build runs is used.
      this.practiceAnswerModule = Preconditions.checkNotNull(practiceAnswerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same non-null rule applies; returns the builder for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
