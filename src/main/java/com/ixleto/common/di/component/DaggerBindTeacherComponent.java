/*
 * Wires the bind-teacher screen. The preference and HTTP helpers taken from AppComponent construct
 * a BindTeacherModelImp. BindTeacherModule exposes it as an IBindTeacherModel and also provides an
 * IBindTeacherView, and each of those is computed once per component. BindTeacherPresenter is
 * built from that model and view, and inject sets it on a BindTeacherActivity. Both the module and
 * the AppComponent must be given to the Builder, and initialize wires everything exactly once when
 * build succeeds.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.BindTeacherModule;
import com.ixleto.common.di.module.BindTeacherModule_ProvideBindTeacherModelFactory;
import com.ixleto.common.di.module.BindTeacherModule_ProvideBindTeacherViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherModelImp_Factory;
import com.ixleto.common.mvp.presenter.BindTeacherPresenter;
import com.ixleto.common.mvp.presenter.BindTeacherPresenter_Factory;
import com.ixleto.common.mvp.view.IBindTeacherView;
import com.ixleto.common.ui.activity.BindTeacherActivity;
import com.ixleto.common.ui.activity.BindTeacherActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindTeacherComponent implements BindTeacherComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindTeacherModelImp> bindTeacherModelImpProvider;

  private Provider<IBindTeacherModel> provideBindTeacherModelProvider;

  private Provider<IBindTeacherView> provideBindTeacherViewProvider;

  private Provider<BindTeacherPresenter> bindTeacherPresenterProvider;

  private MembersInjector<BindTeacherActivity> bindTeacherActivityMembersInjector;

  private DaggerBindTeacherComponent(Builder builder) {
    // This is evaluated only under enabled assertions; the builder arrives from build(), which
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the providers already assigned above it, so the order of these
   * statements must follow their dependencies or a factory would get null.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The value is read from the builder once, here; later setter calls on that Builder do
          // not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // The helper is fetched from the AppComponent on every get and is never cached here; a
            // null return raises NullPointerException with this text.
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The HTTP helper follows the same pattern: it is looked up per get, and null is rejected with
    // the same message.
    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector leaves the model without field injection; it depends only on the
    // two helper providers.
    this.bindTeacherModelImpProvider =
        BindTeacherModelImp_Factory.create(
            MembersInjectors.<BindTeacherModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck makes the module's model method run at most once per component and returns that
    // first result afterwards.
    this.provideBindTeacherModelProvider =
        DoubleCheck.provider(
            BindTeacherModule_ProvideBindTeacherModelFactory.create(
                builder.bindTeacherModule, bindTeacherModelImpProvider));

    // The view is also created at most once per component, so all presenters from this component
    // share one IBindTeacherView.
    this.provideBindTeacherViewProvider =
        DoubleCheck.provider(
            BindTeacherModule_ProvideBindTeacherViewFactory.create(builder.bindTeacherModule));

    // No DoubleCheck here, so this component does not hold on to any presenter it builds.
    this.bindTeacherPresenterProvider =
        BindTeacherPresenter_Factory.create(
            MembersInjectors.<BindTeacherPresenter>noOp(),
            provideBindTeacherModelProvider,
            provideBindTeacherViewProvider);

    this.bindTeacherActivityMembersInjector =
        BindTeacherActivity_MembersInjector.create(bindTeacherPresenterProvider);
  }

  @Override
  public void inject(BindTeacherActivity activity) {
    // Fills the activity's injected fields; each call obtains its presenter from
    // bindTeacherPresenterProvider, backed by the cached model and view.
    bindTeacherActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gathers the two mandatory inputs; the order of setter calls does not matter, and a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private BindTeacherModule bindTeacherModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindTeacherComponent build() {
      // Checked before the AppComponent, so an empty Builder reports BindTeacherModule as missing.
      if (bindTeacherModule == null) {
        throw new IllegalStateException(
            BindTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindTeacherComponent(this);
    }

    public Builder bindTeacherModule(BindTeacherModule bindTeacherModule) {
      // Rejecting null here makes a bad argument fail at the call site with NullPointerException,
      // not later inside build.
      this.bindTeacherModule = Preconditions.checkNotNull(bindTeacherModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
