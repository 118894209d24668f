/*
 * Wires the dependencies of a PayResultActivity from two inputs: an AppComponent, for preference
 * and HTTP helpers, and a PayResultModule, for the result model and view. Building requires both,
 * after which initialize creates the providers in the order each one depends on the previous. The
 * flow runs from the helpers to PayResultModelImp, through the module's cached model and view,
 * into the PayResultPresenter factory, and ends with the activity injector used by inject. Per
 * component, the model and the view are each produced once.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.PayResultModule;
import com.ixleto.common.di.module.PayResultModule_ProvidePayResultModelFactory;
import com.ixleto.common.di.module.PayResultModule_ProvidePayResultViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.IPayResultModel;
import com.ixleto.common.mvp.model.api.volunteer.PayResultModelImp;
import com.ixleto.common.mvp.model.api.volunteer.PayResultModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.PayResultPresenter;
import com.ixleto.common.mvp.presenter.volunteer.PayResultPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.IPayResultView;
import com.ixleto.common.ui.activity.volunteer.PayResultActivity;
import com.ixleto.common.ui.activity.volunteer.PayResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayResultComponent implements PayResultComponent {
  /**
   * Each provider field is filled exactly once, inside initialize, which only the constructor
   * calls.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PayResultModelImp> payResultModelImpProvider;

  /**
   * Memoized by DoubleCheck, so every get on one component returns the same IPayResultModel.
   */
  private Provider<IPayResultModel> providePayResultModelProvider;

  private Provider<IPayResultView> providePayResultViewProvider;

  private Provider<PayResultPresenter> payResultPresenterProvider;

  private MembersInjector<PayResultActivity> payResultActivityMembersInjector;

  private DaggerPayResultComponent(Builder builder) {
    // Enforced only when the runtime enables assertions; build never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Does not cache: every get calls preferencesHelper on the AppComponent, and a null return
    // throws NullPointerException with the text below.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The AppComponent is copied from the builder here, at wiring time.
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

    // Must follow the two helper providers, because they are passed in as arguments; placed
    // earlier, the factory would receive nulls. noOp skips field injection on the model.
    this.payResultModelImpProvider =
        PayResultModelImp_Factory.create(
            MembersInjectors.<PayResultModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // The module's model binding runs at most once per component under DoubleCheck's locking, and
    // later gets reuse that instance.
    this.providePayResultModelProvider =
        DoubleCheck.provider(
            PayResultModule_ProvidePayResultModelFactory.create(
                builder.payResultModule, payResultModelImpProvider));

    // The view binding is cached the same way, pairing one view with one model per component.
    this.providePayResultViewProvider =
        DoubleCheck.provider(
            PayResultModule_ProvidePayResultViewFactory.create(builder.payResultModule));

    // Left unmemoized here; the presenter factory's inputs are the two cached providers assigned
    // above.
    this.payResultPresenterProvider =
        PayResultPresenter_Factory.create(
            MembersInjectors.<PayResultPresenter>noOp(),
            providePayResultModelProvider,
            providePayResultViewProvider);

    this.payResultActivityMembersInjector =
        PayResultActivity_MembersInjector.create(payResultPresenterProvider);
  }

  @Override
  public void inject(PayResultActivity payResultActivity) {
    payResultActivityMembersInjector.injectMembers(payResultActivity);
  }

  public static final class Builder {
    private PayResultModule payResultModule;

    private AppComponent appComponent;

    private Builder() {}

    public PayResultComponent build() {
      // The module check comes first, so a builder with nothing set reports PayResultModule. Both
      // missing-dependency cases end in IllegalStateException.
      if (payResultModule == null) {
        throw new IllegalStateException(PayResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayResultComponent(this);
    }

    public Builder payResultModule(PayResultModule payResultModule) {
      // Throws NullPointerException on null. Repeated calls replace the module, and the one
      // present at build time is used.
      this.payResultModule = Preconditions.checkNotNull(payResultModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same null rule applies here; returning the builder allows chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
