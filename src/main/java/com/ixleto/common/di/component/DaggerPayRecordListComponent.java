/*
 * Assembles the dependencies for a PayRecordListActivity, combining an AppComponent, which
 * supplies preference and HTTP helpers, with a PayRecordListModule, which supplies the list model
 * and view bindings. The Builder insists that both are set, then the constructor runs initialize,
 * which links providers in dependency order: helpers, model implementation, cached module model
 * and view, presenter factory, and activity injector. inject is the only entry point after that,
 * and it pushes a presenter into the given activity. One component instance keeps a single model
 * and view through DoubleCheck.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.PayRecordListModule;
import com.ixleto.common.di.module.PayRecordListModule_ProvidePayRecordListModelFactory;
import com.ixleto.common.di.module.PayRecordListModule_ProvidePayRecordListViewFactory;
import com.ixleto.common.mvp.model.api.payrecord.IPayRecordListModel;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordListModelImp;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordListModelImp_Factory;
import com.ixleto.common.mvp.presenter.PayRecordListPresenter;
import com.ixleto.common.mvp.presenter.PayRecordListPresenter_Factory;
import com.ixleto.common.mvp.view.IPayRecordListView;
import com.ixleto.common.ui.activity.payrecord.PayRecordListActivity;
import com.ixleto.common.ui.activity.payrecord.PayRecordListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayRecordListComponent implements PayRecordListComponent {
  /**
   * Written once during construction by initialize; each field's provider may refer only to fields
   * assigned before it.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PayRecordListModelImp> payRecordListModelImpProvider;

  /**
   * Holds the module's model binding behind a memoizing wrapper, so it yields one
   * IPayRecordListModel per component.
   */
  private Provider<IPayRecordListModel> providePayRecordListModelProvider;

  private Provider<IPayRecordListView> providePayRecordListViewProvider;

  private Provider<PayRecordListPresenter> payRecordListPresenterProvider;

  private MembersInjector<PayRecordListActivity> payRecordListActivityMembersInjector;

  private DaggerPayRecordListComponent(Builder builder) {
    // Checked only with assertions enabled; the private constructor is reached solely from
    // Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A fresh lookup on the AppComponent happens on every get; Preconditions turns a null result
    // into a NullPointerException instead of passing it on.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Captures the AppComponent at wiring time rather than keeping a reference to the
          // builder.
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

    // Relies on the helper providers being assigned just above; swapping these statements would
    // pass null providers into the factory. The noOp injector leaves the model without
    // post-construction field injection.
    this.payRecordListModelImpProvider =
        PayRecordListModelImp_Factory.create(
            MembersInjectors.<PayRecordListModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck makes the module's model method run at most once per component, thread-safely,
    // and every later get returns that first result.
    this.providePayRecordListModelProvider =
        DoubleCheck.provider(
            PayRecordListModule_ProvidePayRecordListModelFactory.create(
                builder.payRecordListModule, payRecordListModelImpProvider));

    // Cached the same way, so the model and the view stay a fixed pair for this component.
    this.providePayRecordListViewProvider =
        DoubleCheck.provider(
            PayRecordListModule_ProvidePayRecordListViewFactory.create(
                builder.payRecordListModule));

    // The presenter factory itself is not memoized here; its model and view inputs come from the
    // cached providers.
    this.payRecordListPresenterProvider =
        PayRecordListPresenter_Factory.create(
            MembersInjectors.<PayRecordListPresenter>noOp(),
            providePayRecordListModelProvider,
            providePayRecordListViewProvider);

    this.payRecordListActivityMembersInjector =
        PayRecordListActivity_MembersInjector.create(payRecordListPresenterProvider);
  }

  @Override
  public void inject(PayRecordListActivity payRecordListActivity) {
    payRecordListActivityMembersInjector.injectMembers(payRecordListActivity);
  }

  public static final class Builder {
    private PayRecordListModule payRecordListModule;

    private AppComponent appComponent;

    private Builder() {}

    public PayRecordListComponent build() {
      // The module is validated before the AppComponent, so when neither is set the error names
      // PayRecordListModule. Either gap raises IllegalStateException rather than building a
      // half-wired graph.
      if (payRecordListModule == null) {
        throw new IllegalStateException(
            PayRecordListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayRecordListComponent(this);
    }

    public Builder payRecordListModule(PayRecordListModule payRecordListModule) {
      // Null is refused right away with a NullPointerException. A later call overwrites the
      // module, and whatever is set when build runs gets used.
      this.payRecordListModule = Preconditions.checkNotNull(payRecordListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; returns this so calls can chain.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
