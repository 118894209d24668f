/*
 * Wires the bind-kid screen. AppComponent supplies the preference and HTTP helpers, which build a
 * BindKidModelImp. BindKidModule turns that into a cached IBindKidModel and also supplies a cached
 * IBindKidView. Both feed BindKidPresenter, which inject places into a BindKidActivity. The
 * Builder must receive both the module and the AppComponent before build, and initialize then
 * wires every provider once.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.BindKidModule;
import com.ixleto.common.di.module.BindKidModule_ProvideBindKidModelFactory;
import com.ixleto.common.di.module.BindKidModule_ProvideBindKidViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindKidModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindKidModelImp_Factory;
import com.ixleto.common.mvp.presenter.BindKidPresenter;
import com.ixleto.common.mvp.presenter.BindKidPresenter_Factory;
import com.ixleto.common.mvp.view.IBindKidView;
import com.ixleto.common.ui.activity.BindKidActivity;
import com.ixleto.common.ui.activity.BindKidActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindKidComponent implements BindKidComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindKidModelImp> bindKidModelImpProvider;

  private Provider<IBindKidModel> provideBindKidModelProvider;

  private Provider<IBindKidView> provideBindKidViewProvider;

  private Provider<BindKidPresenter> bindKidPresenterProvider;

  private MembersInjector<BindKidActivity> bindKidActivityMembersInjector;

  private DaggerBindKidComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled; the sole caller is build(), which
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads the current value of earlier fields, so moving a
   * line above a provider it uses would hand the factory null.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The AppComponent is captured here, so calling the Builder's setters after build does
          // not change which AppComponent this component reads from.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Nothing here caches the helper; every get asks the AppComponent again, and a null
            // result throws NullPointerException with this message at that moment, not at build
            // time.
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector means no field injection runs on the model; it is built only from the
    // preference and HTTP helper providers.
    this.bindKidModelImpProvider =
        BindKidModelImp_Factory.create(
            MembersInjectors.<BindKidModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck calls the module's provide method at most once and returns that same model on
    // every later get from this component.
    this.provideBindKidModelProvider =
        DoubleCheck.provider(
            BindKidModule_ProvideBindKidModelFactory.create(
                builder.bindKidModule, bindKidModelImpProvider));

    // The view is cached the same way, so every presenter this component hands out shares one
    // IBindKidView.
    this.provideBindKidViewProvider =
        DoubleCheck.provider(
            BindKidModule_ProvideBindKidViewFactory.create(builder.bindKidModule));

    // This provider is not wrapped in DoubleCheck, so this component keeps no presenter instance
    // of its own.
    this.bindKidPresenterProvider =
        BindKidPresenter_Factory.create(
            MembersInjectors.<BindKidPresenter>noOp(),
            provideBindKidModelProvider,
            provideBindKidViewProvider);

    this.bindKidActivityMembersInjector =
        BindKidActivity_MembersInjector.create(bindKidPresenterProvider);
  }

  @Override
  public void inject(BindKidActivity activity) {
    // Each call fills the activity's injected fields with a presenter taken from
    // bindKidPresenterProvider; the model and view behind it are the cached ones.
    bindKidActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters may be called in any order and repeatedly, and the last value wins.
   */
  public static final class Builder {
    private BindKidModule bindKidModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set the exception names BindKidModule.
     */
    public BindKidComponent build() {
      if (bindKidModule == null) {
        throw new IllegalStateException(
            BindKidModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindKidComponent(this);
    }

    public Builder bindKidModule(BindKidModule bindKidModule) {
      // A null argument fails here with NullPointerException instead of surfacing later in build.
      this.bindKidModule = Preconditions.checkNotNull(bindKidModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
