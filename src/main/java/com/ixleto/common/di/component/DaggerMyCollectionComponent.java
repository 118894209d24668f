/*
 * Assembles the dependencies for MyCollectionActivity. Two helpers taken from the parent
 * AppComponent, PreferencesHelper and ApiHelper, build MyCollectionModelImp. MyCollectionModule
 * wraps it as IMyCollectionModel and also provides the IMyCollectionView. MyCollectionPresenter
 * combines model and view and is delivered to the activity by inject. Use builder(), supply the
 * module and the AppComponent, and call build(); a missing one is reported as
 * IllegalStateException. initialize runs once from the constructor and sets all provider fields.
 * Model and view are each produced once per component and shared by later requests.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.MyCollectionModule;
import com.ixleto.common.di.module.MyCollectionModule_ProvideMyCollectionModelFactory;
import com.ixleto.common.di.module.MyCollectionModule_ProvideMyCollectionViewFactory;
import com.ixleto.common.mvp.model.api.me.contact.IMyCollectionModel;
import com.ixleto.common.mvp.model.api.me.imp.MyCollectionModelImp;
import com.ixleto.common.mvp.model.api.me.imp.MyCollectionModelImp_Factory;
import com.ixleto.common.mvp.presenter.MyCollectionPresenter;
import com.ixleto.common.mvp.presenter.MyCollectionPresenter_Factory;
import com.ixleto.common.mvp.view.IMyCollectionView;
import com.ixleto.common.ui.activity.MyCollectionActivity;
import com.ixleto.common.ui.activity.MyCollectionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyCollectionComponent implements MyCollectionComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<MyCollectionModelImp> myCollectionModelImpProvider;

  private Provider<IMyCollectionModel> provideMyCollectionModelProvider;

  private Provider<IMyCollectionView> provideMyCollectionViewProvider;

  private Provider<MyCollectionPresenter> myCollectionPresenterProvider;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  private DaggerMyCollectionComponent(Builder builder) {
    // This guard runs only under -ea. With assertions off, a null here would fail on the first
    // Builder field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each statement consumes fields set by earlier ones. Moving a line above its inputs would
   * capture null into a factory and fail only later, when get() runs.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Snapshot of the Builder's AppComponent, taken when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // The PreferencesHelper is fetched from the AppComponent each time. A null from it
            // raises NullPointerException with this message.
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

    // MyCollectionModelImp gets no post-construction member injection (no-op injector). Its inputs
    // are the two helper providers only.
    this.myCollectionModelImpProvider =
        MyCollectionModelImp_Factory.create(
            MembersInjectors.<MyCollectionModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Wrapped in DoubleCheck, the module factory runs on first use and its IMyCollectionModel is
    // returned on every later get() from this component.
    this.provideMyCollectionModelProvider =
        DoubleCheck.provider(
            MyCollectionModule_ProvideMyCollectionModelFactory.create(
                builder.myCollectionModule, myCollectionModelImpProvider));

    // The view provider also depends only on the module instance. DoubleCheck keeps the first view
    // it yields.
    this.provideMyCollectionViewProvider =
        DoubleCheck.provider(
            MyCollectionModule_ProvideMyCollectionViewFactory.create(builder.myCollectionModule));

    // The presenter provider draws on the two cached providers. It is not cached itself, so this
    // component holds no presenter instance.
    this.myCollectionPresenterProvider =
        MyCollectionPresenter_Factory.create(
            MembersInjectors.<MyCollectionPresenter>noOp(),
            provideMyCollectionModelProvider,
            provideMyCollectionViewProvider);

    // The activity injector is bound to the presenter provider, so inject needs nothing beyond
    // what initialize stored.
    this.myCollectionActivityMembersInjector =
        MyCollectionActivity_MembersInjector.create(myCollectionPresenterProvider);
  }

  @Override
  public void inject(MyCollectionActivity activity) {
    myCollectionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyCollectionModule myCollectionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is validated before the AppComponent. With both unset, the error names
     * MyCollectionModule.
     */
    public MyCollectionComponent build() {
      if (myCollectionModule == null) {
        throw new IllegalStateException(
            MyCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectionComponent(this);
    }

    /**
     * Rejects null with NullPointerException. Calling it again overwrites the previous module
     * before build().
     */
    public Builder myCollectionModule(MyCollectionModule myCollectionModule) {
      this.myCollectionModule = Preconditions.checkNotNull(myCollectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
