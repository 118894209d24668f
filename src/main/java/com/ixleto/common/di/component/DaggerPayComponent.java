/*
 * Supplies PayActivity with a PayPresenter. The parent AppComponent provides preferences and HTTP
 * helpers to PayModelImp. PayModule exposes that as IPayModel and supplies the IPayView, and the
 * presenter is built from the two. A caller goes through builder(), sets the pay module and the
 * AppComponent, and calls build(), which refuses to proceed if either is missing. The
 * constructor's initialize call sets every provider once. The model and view are then kept per
 * component instance, created on first request.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.PayModule;
import com.ixleto.common.di.module.PayModule_ProvidePayModelFactory;
import com.ixleto.common.di.module.PayModule_ProvidePayViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.IPayModel;
import com.ixleto.common.mvp.model.api.volunteer.PayModelImp;
import com.ixleto.common.mvp.model.api.volunteer.PayModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.PayPresenter;
import com.ixleto.common.mvp.presenter.volunteer.PayPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.IPayView;
import com.ixleto.common.ui.activity.volunteer.PayActivity;
import com.ixleto.common.ui.activity.volunteer.PayActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayComponent implements PayComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PayModelImp> payModelImpProvider;

  private Provider<IPayModel> providePayModelProvider;

  private Provider<IPayView> providePayViewProvider;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private DaggerPayComponent(Builder builder) {
    // Effective only with assertions enabled. build() is the sole path here and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: each assignment below reads fields set above it. An earlier placement would
   * pass null into the receiving factory.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Taken from the Builder when initialize runs and fixed for this component's lifetime.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Looked up on every get(). A null from the AppComponent throws NullPointerException
            // with this message.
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

    // PayModelImp is constructed with the two helper providers and gets no further member
    // injection.
    this.payModelImpProvider =
        PayModelImp_Factory.create(
            MembersInjectors.<PayModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck builds the IPayModel through the module once, on the first get(), and returns it
    // thereafter.
    this.providePayModelProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayModelFactory.create(builder.payModule, payModelImpProvider));

    this.providePayViewProvider =
        DoubleCheck.provider(PayModule_ProvidePayViewFactory.create(builder.payModule));

    // Not cached here, so this component keeps no PayPresenter; model and view beneath it are
    // cached.
    this.payPresenterProvider =
        PayPresenter_Factory.create(
            MembersInjectors.<PayPresenter>noOp(), providePayModelProvider, providePayViewProvider);

    this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);
  }

  @Override
  public void inject(PayActivity payActivity) {
    payActivityMembersInjector.injectMembers(payActivity);
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing module or AppComponent throws IllegalStateException, with the module checked first.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException. A later call replaces the stored module.
     */
    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
