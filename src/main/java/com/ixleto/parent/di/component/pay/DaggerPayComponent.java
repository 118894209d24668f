/*
 * Wires the payment-record list screen: the AppComponent's HTTP helper alone builds a
 * PayRecordModelImp, PayRecordModule turns it into the IPayRecordModel and supplies the
 * IPayRecordView, and a PayRecordPresenter built from both is injected into PayRecordListActivity.
 * No preferences helper is drawn from the AppComponent here. The Builder needs the module and
 * AppComponent before build(); initialize() runs once from the constructor and inject() reuses its
 * providers.
 */
package com.ixleto.parent.di.component.pay;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;

import com.ixleto.parent.di.module.pay.PayRecordModule;
import com.ixleto.parent.di.module.pay.PayRecordModule_ProvidePayRecordModelFactory;
import com.ixleto.parent.di.module.pay.PayRecordModule_ProvidePayRecordViewFactory;
import com.ixleto.parent.mvp.model.api.pay.IPayRecordModel;
import com.ixleto.parent.mvp.model.api.pay.PayRecordModelImp;
import com.ixleto.parent.mvp.model.api.pay.PayRecordModelImp_Factory;
import com.ixleto.parent.mvp.presenter.pay.PayRecordPresenter;
import com.ixleto.parent.mvp.presenter.pay.PayRecordPresenter_Factory;
import com.ixleto.parent.mvp.view.pay.IPayRecordView;
import com.ixleto.parent.ui.activity.pay.PayRecordListActivity;
import com.ixleto.parent.ui.activity.pay.PayRecordListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPayComponent implements PayComponent {
  private MembersInjector<PayRecordListActivity> payRecordListActivityMembersInjector;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<PayRecordModelImp> payRecordModelImpProvider;

  private Provider<IPayRecordModel> providePayRecordModelProvider;

  private Provider<IPayRecordView> providePayRecordViewProvider;

  private Provider<PayRecordPresenter> payRecordPresenterProvider;

  private DaggerPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Fetches the helper from the AppComponent on each get() and throws NullPointerException with
    // this message if it is null.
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

    // Must come after the helper provider, because the factory stores the reference it gets; noOp
    // leaves the model's fields uninjected after construction.
    this.payRecordModelImpProvider =
        PayRecordModelImp_Factory.create(
            MembersInjectors.<PayRecordModelImp>noOp(), httpRequestHelperProvider);

    // DoubleCheck stores the first model, so one component hands the same model to every presenter
    // it creates.
    this.providePayRecordModelProvider =
        DoubleCheck.provider(
            PayRecordModule_ProvidePayRecordModelFactory.create(
                builder.payRecordModule, payRecordModelImpProvider));

    this.providePayRecordViewProvider =
        DoubleCheck.provider(
            PayRecordModule_ProvidePayRecordViewFactory.create(builder.payRecordModule));

    // Unscoped: this component stores no presenter, and each get() goes back to the factory with
    // the cached model and view.
    this.payRecordPresenterProvider =
        PayRecordPresenter_Factory.create(
            MembersInjectors.<PayRecordPresenter>noOp(),
            providePayRecordModelProvider,
            providePayRecordViewProvider);

    this.payRecordListActivityMembersInjector =
        PayRecordListActivity_MembersInjector.create(payRecordPresenterProvider);
  }

  @Override
  public void inject(PayRecordListActivity payRecordListActivity) {
    payRecordListActivityMembersInjector.injectMembers(payRecordListActivity);
  }

  public static final class Builder {
    private PayRecordModule payRecordModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's name if either setter was skipped; the
     * module is checked first, so with neither set the message names PayRecordModule.
     */
    public PayComponent build() {
      if (payRecordModule == null) {
        throw new IllegalStateException(
            PayRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() sees null only for a setter
     * never called.
     */
    public Builder payRecordModule(PayRecordModule payRecordModule) {
      this.payRecordModule = Preconditions.checkNotNull(payRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
