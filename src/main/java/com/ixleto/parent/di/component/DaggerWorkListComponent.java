/*
 * Assembles the work-list screen's dependencies: the AppComponent supplies preferences and HTTP
 * helpers, WorkListModelImp is made from them, WorkListModule turns it into the IWorkListModel and
 * supplies the IWorkListView, and WorkListPresenter is built from those two and injected into
 * ParentWrokListActivity. build() checks both inputs, the private constructor calls initialize()
 * once, and inject() then only uses the providers stored in the fields. Model and view are cached
 * per component, so every activity injected by the same component gets the same two objects.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.parent.di.module.WorkListModule;
import com.ixleto.parent.di.module.WorkListModule_ProvideWorkListModelFactory;
import com.ixleto.parent.di.module.WorkListModule_ProvideWorkListViewFactory;
import com.ixleto.parent.mvp.model.api.work.IWorkListModel;
import com.ixleto.parent.mvp.model.api.work.WorkListModelImp;
import com.ixleto.parent.mvp.model.api.work.WorkListModelImp_Factory;
import com.ixleto.parent.mvp.presenter.work.WorkListPresenter;
import com.ixleto.parent.mvp.presenter.work.WorkListPresenter_Factory;
import com.ixleto.parent.mvp.view.work.IWorkListView;
import com.ixleto.parent.ui.activity.work.ParentWrokListActivity;
import com.ixleto.parent.ui.activity.work.ParentWrokListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerWorkListComponent implements WorkListComponent {
  private MembersInjector<ParentWrokListActivity> parentWrokListActivityMembersInjector;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<WorkListModelImp> workListModelImpProvider;

  private Provider<IWorkListModel> provideWorkListModelProvider;

  private Provider<IWorkListView> provideWorkListViewProvider;

  private Provider<WorkListPresenter> workListPresenterProvider;

  private DaggerWorkListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Taken from the builder when initialize() runs, so changing the builder's AppComponent
          // later does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Calls the AppComponent on each get() rather than storing the helper, and fails with
            // NullPointerException if it returns null.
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

    // Depends on the two helper providers above, which must already be assigned since the factory
    // keeps the references it receives; noOp skips member injection on the model.
    this.workListModelImpProvider =
        WorkListModelImp_Factory.create(
            MembersInjectors.<WorkListModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Wrapped in DoubleCheck: the first model is stored and every later get() returns it, so two
    // activities injected by one component share one model.
    this.provideWorkListModelProvider =
        DoubleCheck.provider(
            WorkListModule_ProvideWorkListModelFactory.create(
                builder.workListModule, workListModelImpProvider));

    this.provideWorkListViewProvider =
        DoubleCheck.provider(
            WorkListModule_ProvideWorkListViewFactory.create(builder.workListModule));

    // Left unscoped, so the component keeps no presenter of its own; each request reaches the
    // factory, which receives the cached model and view.
    this.workListPresenterProvider =
        WorkListPresenter_Factory.create(
            MembersInjectors.<WorkListPresenter>noOp(),
            provideWorkListModelProvider,
            provideWorkListViewProvider);

    this.parentWrokListActivityMembersInjector =
        ParentWrokListActivity_MembersInjector.create(workListPresenterProvider);
  }

  @Override
  public void inject(ParentWrokListActivity parentWrokListActivity) {
    parentWrokListActivityMembersInjector.injectMembers(parentWrokListActivity);
  }

  public static final class Builder {
    private WorkListModule workListModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming
     * whichever is missing; calling build() twice yields two components with separate caches.
     */
    public WorkListComponent build() {
      if (workListModule == null) {
        throw new IllegalStateException(WorkListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkListComponent(this);
    }

    public Builder workListModule(WorkListModule workListModule) {
      this.workListModule = Preconditions.checkNotNull(workListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
