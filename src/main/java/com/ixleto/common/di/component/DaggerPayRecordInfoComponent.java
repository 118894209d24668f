/*
 * Builds the object graph that gives a PayRecordInfoActivity its presenter. Shared helpers come
 * from an AppComponent, and screen-specific bindings come from a PayRecordInfoModule. A caller
 * gets a Builder, sets both dependencies and calls build, which wires every provider once in
 * initialize; inject then hands an activity to the members injector. Data flows from the
 * AppComponent's preferences and HTTP helpers into the model implementation, then through the
 * module's model and view bindings into the presenter factory, and finally into the activity. The
 * module's model and view are cached per component instance.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.PayRecordInfoModule;
import com.ixleto.common.di.module.PayRecordInfoModule_ProvidePayRecordInfoModelFactory;
import com.ixleto.common.di.module.PayRecordInfoModule_ProvidePayRecordInfoViewFactory;
import com.ixleto.common.mvp.model.api.payrecord.IPayRecordInfoModel;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordInfoModelImp;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordInfoModelImp_Factory;
import com.ixleto.common.mvp.presenter.PayRecordInfoPresenter;
import com.ixleto.common.mvp.presenter.PayRecordInfoPresenter_Factory;
import com.ixleto.common.mvp.view.IPayRecordInfoView;
import com.ixleto.common.ui.activity.payrecord.PayRecordInfoActivity;
import com.ixleto.common.ui.activity.payrecord.PayRecordInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayRecordInfoComponent implements PayRecordInfoComponent {
  /**
   * Every provider field is assigned only by initialize, which the constructor calls once, so none
   * is reassigned afterwards.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PayRecordInfoModelImp> payRecordInfoModelImpProvider;

  /**
   * Cached wrapper: after the first get it returns the same IPayRecordInfoModel for the life of
   * this component.
   */
  private Provider<IPayRecordInfoModel> providePayRecordInfoModelProvider;

  private Provider<IPayRecordInfoView> providePayRecordInfoViewProvider;

  private Provider<PayRecordInfoPresenter> payRecordInfoPresenterProvider;

  private MembersInjector<PayRecordInfoActivity> payRecordInfoActivityMembersInjector;

  /**
   * The assert runs only when assertions are enabled; build is the only caller and always passes
   * itself.
   */
  private DaggerPayRecordInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get asks the AppComponent again and caches nothing here; a null answer fails at once
    // with a NullPointerException carrying the message below.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The AppComponent is read from the builder when this provider is created, so later
          // builder changes do not reach it.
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

    // Order matters: this factory takes the two helper providers as arguments, so they must
    // already be assigned or it would hold nulls. noOp means no field injection runs on the model
    // after construction.
    this.payRecordInfoModelImpProvider =
        PayRecordInfoModelImp_Factory.create(
            MembersInjectors.<PayRecordInfoModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck memoizes the module binding: the module's provide method runs at most once per
    // component, even with concurrent callers, and every later get returns that first model.
    this.providePayRecordInfoModelProvider =
        DoubleCheck.provider(
            PayRecordInfoModule_ProvidePayRecordInfoModelFactory.create(
                builder.payRecordInfoModule, payRecordInfoModelImpProvider));

    // The view gets the same caching, so one component always supplies the same model and view
    // pair.
    this.providePayRecordInfoViewProvider =
        DoubleCheck.provider(
            PayRecordInfoModule_ProvidePayRecordInfoViewFactory.create(
                builder.payRecordInfoModule));

    // Not wrapped in DoubleCheck, so this level adds no caching; it depends on the two cached
    // providers above, which must be assigned first.
    this.payRecordInfoPresenterProvider =
        PayRecordInfoPresenter_Factory.create(
            MembersInjectors.<PayRecordInfoPresenter>noOp(),
            providePayRecordInfoModelProvider,
            providePayRecordInfoViewProvider);

    this.payRecordInfoActivityMembersInjector =
        PayRecordInfoActivity_MembersInjector.create(payRecordInfoPresenterProvider);
  }

  @Override
  public void inject(PayRecordInfoActivity payRecordInfoActivity) {
    payRecordInfoActivityMembersInjector.injectMembers(payRecordInfoActivity);
  }

  public static final class Builder {
    private PayRecordInfoModule payRecordInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required and are checked in this order, so a builder missing both
     * reports the module first. Each failure is an IllegalStateException naming the missing class.
     */
    public PayRecordInfoComponent build() {
      if (payRecordInfoModule == null) {
        throw new IllegalStateException(
            PayRecordInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayRecordInfoComponent(this);
    }

    public Builder payRecordInfoModule(PayRecordInfoModule payRecordInfoModule) {
      // Rejects null immediately with a NullPointerException. Calling the method again replaces
      // the earlier module; the value held when build runs is the one used.
      this.payRecordInfoModule = Preconditions.checkNotNull(payRecordInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check. Returning the builder lets the setters be chained before build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
