/*
 * Builds the object graph for the personal-centre MyAnalysisActivity. Preferences and HTTP helpers
 * come from a parent AppComponent and feed MyAnalysisModelImp. MyAnalysisModule exposes that model
 * as IMyAnalysisModel and also supplies the IMyAnalysisView. Both go into a MyAnalysisPresenter,
 * which is injected into the activity. Callers use builder(), set the module and the AppComponent,
 * then call build(). The constructor wires every provider field once through initialize, and
 * inject only uses that finished chain. Model and view are cached per component instance, so
 * repeated requests through one component reuse the same pair.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.MyAnalysisModule;
import com.ixleto.common.di.module.MyAnalysisModule_ProvideMyAnalysisModelFactory;
import com.ixleto.common.di.module.MyAnalysisModule_ProvideMyAnalysisViewFactory;
import com.ixleto.common.mvp.model.api.me.contact.IMyAnalysisModel;
import com.ixleto.common.mvp.model.api.me.imp.MyAnalysisModelImp;
import com.ixleto.common.mvp.model.api.me.imp.MyAnalysisModelImp_Factory;
import com.ixleto.common.mvp.presenter.MyAnalysisPresenter;
import com.ixleto.common.mvp.presenter.MyAnalysisPresenter_Factory;
import com.ixleto.common.mvp.view.IMyAnalysisView;
import com.ixleto.common.ui.activity.MyAnalysisActivity;
import com.ixleto.common.ui.activity.MyAnalysisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyAnalysisComponent implements MyAnalysisComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<MyAnalysisModelImp> myAnalysisModelImpProvider;

  private Provider<IMyAnalysisModel> provideMyAnalysisModelProvider;

  private Provider<IMyAnalysisView> provideMyAnalysisViewProvider;

  private Provider<MyAnalysisPresenter> myAnalysisPresenterProvider;

  private MembersInjector<MyAnalysisActivity> myAnalysisActivityMembersInjector;

  private DaggerMyAnalysisComponent(Builder builder) {
    // The assert only has effect when assertions are enabled. Since build() is the only caller,
    // the Builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each provider field is read when it is passed into the next
   * factory, so one used before its assignment would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The AppComponent is read from the Builder once, when initialize runs. Later calls on
          // the same Builder do not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // The parent component is asked again on every get(). A null result stops here with a
            // NullPointerException carrying this message rather than reaching the model.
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

    this.myAnalysisModelImpProvider =
        MyAnalysisModelImp_Factory.create(
            MembersInjectors.<MyAnalysisModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck calls the module factory on the first get() only and returns that same
    // IMyAnalysisModel afterwards, for the life of this component.
    this.provideMyAnalysisModelProvider =
        DoubleCheck.provider(
            MyAnalysisModule_ProvideMyAnalysisModelFactory.create(
                builder.myAnalysisModule, myAnalysisModelImpProvider));

    // The view comes only from the module instance given to the Builder. It is cached the same way
    // as the model, so one view object serves this component.
    this.provideMyAnalysisViewProvider =
        DoubleCheck.provider(
            MyAnalysisModule_ProvideMyAnalysisViewFactory.create(builder.myAnalysisModule));

    // This provider is not wrapped in DoubleCheck, so the component itself keeps no presenter
    // between requests; only its model and view inputs are cached.
    this.myAnalysisPresenterProvider =
        MyAnalysisPresenter_Factory.create(
            MembersInjectors.<MyAnalysisPresenter>noOp(),
            provideMyAnalysisModelProvider,
            provideMyAnalysisViewProvider);

    this.myAnalysisActivityMembersInjector =
        MyAnalysisActivity_MembersInjector.create(myAnalysisPresenterProvider);
  }

  @Override
  public void inject(MyAnalysisActivity activity) {
    myAnalysisActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyAnalysisModule myAnalysisModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. The module is checked first, so when neither was set the message
     * names MyAnalysisModule.
     */
    public MyAnalysisComponent build() {
      if (myAnalysisModule == null) {
        throw new IllegalStateException(MyAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAnalysisComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException. build() therefore only sees
     * null when a setter was never called.
     */
    public Builder myAnalysisModule(MyAnalysisModule myAnalysisModule) {
      this.myAnalysisModule = Preconditions.checkNotNull(myAnalysisModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
