/*
 * Wires MyAnalysisListComponent so that it can inject the MyAnalysisActivity from the personcenter
 * package, reusing the same MyAnalysisModule as the analysis component. The AppComponent supplies
 * preferences and HTTP helpers to MyAnalysisModelImp. The module turns that into IMyAnalysisModel
 * and adds an IMyAnalysisView, and both are handed to MyAnalysisPresenter for the activity. The
 * required order is builder(), then myAnalysisModule and appComponent in any order, then build().
 * The constructor runs initialize, and inject relies on the providers it set. Model and view are
 * created lazily and then kept for as long as this component instance lives.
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
import com.ixleto.common.ui.activity.personcenter.MyAnalysisActivity;
import com.ixleto.common.ui.activity.personcenter.MyAnalysisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyAnalysisListComponent implements MyAnalysisListComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<MyAnalysisModelImp> myAnalysisModelImpProvider;

  private Provider<IMyAnalysisModel> provideMyAnalysisModelProvider;

  private Provider<IMyAnalysisView> provideMyAnalysisViewProvider;

  private Provider<MyAnalysisPresenter> myAnalysisPresenterProvider;

  private MembersInjector<MyAnalysisActivity> myAnalysisActivityMembersInjector;

  private DaggerMyAnalysisListComponent(Builder builder) {
    // Only checked with assertions enabled. The private constructor is reached solely from
    // build(), which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled dependency-first. The model factory needs both helper providers, the module
   * factory needs the model provider, and the presenter needs model and view. Reordering would
   * pass a still-null field onward.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Holds the AppComponent captured at initialize time, not a live link to the Builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // This is not cached. Every get() asks the AppComponent again and throws
            // NullPointerException with this text if it answers null.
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

    // The no-op members injector means no field injection follows construction of
    // MyAnalysisModelImp. Only the two helper providers reach it.
    this.myAnalysisModelImpProvider =
        MyAnalysisModelImp_Factory.create(
            MembersInjectors.<MyAnalysisModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck makes the module's model factory run at most once per component. For example,
    // two presenter requests both receive the first model built.
    this.provideMyAnalysisModelProvider =
        DoubleCheck.provider(
            MyAnalysisModule_ProvideMyAnalysisModelFactory.create(
                builder.myAnalysisModule, myAnalysisModelImpProvider));

    this.provideMyAnalysisViewProvider =
        DoubleCheck.provider(
            MyAnalysisModule_ProvideMyAnalysisViewFactory.create(builder.myAnalysisModule));

    // There is no DoubleCheck here, so nothing in this component stores a presenter. Caching
    // happens one level down, on model and view.
    this.myAnalysisPresenterProvider =
        MyAnalysisPresenter_Factory.create(
            MembersInjectors.<MyAnalysisPresenter>noOp(),
            provideMyAnalysisModelProvider,
            provideMyAnalysisViewProvider);

    // Each inject call runs this injector against the given activity, using the presenter provider
    // assembled above.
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
     * Missing inputs surface as IllegalStateException naming the unset type. The module is tested
     * before the AppComponent.
     */
    public MyAnalysisListComponent build() {
      if (myAnalysisModule == null) {
        throw new IllegalStateException(MyAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAnalysisListComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once. A second call simply replaces the earlier
     * module.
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
