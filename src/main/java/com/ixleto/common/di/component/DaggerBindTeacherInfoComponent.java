/*
 * Wires the screen that binds teacher information. AppComponent's preference and HTTP helpers
 * construct a BindTeacherInfoModelImp. BindTeacherInfoModule turns that into an
 * IBindTeacherInfoModel and supplies an IBindTeacherInfoView, both cached per component. They are
 * combined into a BindTeacherInfoPresenter, which inject sets on a BindTeacherInfoActivity. The
 * Builder must hold both the module and the AppComponent before build will create the component
 * and run initialize.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.BindTeacherInfoModule;
import com.ixleto.common.di.module.BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory;
import com.ixleto.common.di.module.BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp_Factory;
import com.ixleto.common.mvp.presenter.BindTeacherInfoPresenter;
import com.ixleto.common.mvp.presenter.BindTeacherInfoPresenter_Factory;
import com.ixleto.common.mvp.view.IBindTeacherInfoView;
import com.ixleto.common.ui.activity.bind.BindTeacherInfoActivity;
import com.ixleto.common.ui.activity.bind.BindTeacherInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindTeacherInfoComponent implements BindTeacherInfoComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindTeacherInfoModelImp> bindTeacherInfoModelImpProvider;

  private Provider<IBindTeacherInfoModel> provideBindTeacherInfoModelProvider;

  private Provider<IBindTeacherInfoView> provideBindTeacherInfoViewProvider;

  private Provider<BindTeacherInfoPresenter> bindTeacherInfoPresenterProvider;

  private MembersInjector<BindTeacherInfoActivity> bindTeacherInfoActivityMembersInjector;

  private DaggerBindTeacherInfoComponent(Builder builder) {
    // Active only when assertions are enabled; the argument always comes from build(), which
    // passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the field values
   * at that point; if a line moved above the provider it uses, that factory would receive null and
   * fail on its first get.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The Builder's AppComponent is snapshotted here, so swapping it on the Builder after
          // build changes nothing for this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Each get calls the AppComponent afresh with no caching in between; a null helper
            // becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The HTTP helper is fetched the same way: it is read on every get and null is rejected.
    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector means the model receives no field injection; it is produced from the
    // preference and HTTP helper providers alone.
    this.bindTeacherInfoModelImpProvider =
        BindTeacherInfoModelImp_Factory.create(
            MembersInjectors.<BindTeacherInfoModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck guarantees the module's model method runs at most once for this component; every
    // later get returns that first model.
    this.provideBindTeacherInfoModelProvider =
        DoubleCheck.provider(
            BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory.create(
                builder.bindTeacherInfoModule, bindTeacherInfoModelImpProvider));

    // The view gets identical once-per-component caching, so every presenter created here shares a
    // single IBindTeacherInfoView.
    this.provideBindTeacherInfoViewProvider =
        DoubleCheck.provider(
            BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory.create(
                builder.bindTeacherInfoModule));

    // Left without DoubleCheck, so this component stores no presenter instance itself.
    this.bindTeacherInfoPresenterProvider =
        BindTeacherInfoPresenter_Factory.create(
            MembersInjectors.<BindTeacherInfoPresenter>noOp(),
            provideBindTeacherInfoModelProvider,
            provideBindTeacherInfoViewProvider);

    this.bindTeacherInfoActivityMembersInjector =
        BindTeacherInfoActivity_MembersInjector.create(bindTeacherInfoPresenterProvider);
  }

  @Override
  public void inject(BindTeacherInfoActivity bindTeacherInfoActivity) {
    // Each call populates the activity's injected fields, taking a presenter from
    // bindTeacherInfoPresenterProvider; the model and view behind it are the cached ones.
    bindTeacherInfoActivityMembersInjector.injectMembers(bindTeacherInfoActivity);
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and repeated, and the
   * latest value replaces the earlier one.
   */
  public static final class Builder {
    private BindTeacherInfoModule bindTeacherInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindTeacherInfoComponent build() {
      // The module is tested before the AppComponent, so if neither is set the exception reports
      // BindTeacherInfoModule.
      if (bindTeacherInfoModule == null) {
        throw new IllegalStateException(
            BindTeacherInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindTeacherInfoComponent(this);
    }

    public Builder bindTeacherInfoModule(BindTeacherInfoModule bindTeacherInfoModule) {
      // A null module throws NullPointerException right here, so the mistake shows at the setter
      // instead of in build.
      this.bindTeacherInfoModule = Preconditions.checkNotNull(bindTeacherInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same immediate null rejection applies to the AppComponent that both helper providers
      // will later read from.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
