/*
 * Supplies MyKidListActivity with its presenter, using a KidListModule and an AppComponent that
 * the builder must both receive before build(). The single initialize() pass builds every provider
 * in dependency order. The chain runs from the AppComponent's preference and request helpers to
 * KidListModelImp, then through the module to the IKidListModel and IKidListView, and finally to
 * KidListPresenter. Each built component keeps its own cached model and view.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.KidListModule;
import com.ixleto.common.di.module.KidListModule_ProvideKidListModelFactory;
import com.ixleto.common.di.module.KidListModule_ProvideKidListViewFactory;
import com.ixleto.common.mvp.model.api.me.contact.IKidListModel;
import com.ixleto.common.mvp.model.api.me.imp.KidListModelImp;
import com.ixleto.common.mvp.model.api.me.imp.KidListModelImp_Factory;
import com.ixleto.common.mvp.presenter.KidListPresenter;
import com.ixleto.common.mvp.presenter.KidListPresenter_Factory;
import com.ixleto.common.mvp.view.IKidListView;
import com.ixleto.common.ui.activity.bind.MyKidListActivity;
import com.ixleto.common.ui.activity.bind.MyKidListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKidListComponent implements KidListComponent {
    /**
     * Cached by DoubleCheck: the first get() creates the model through the module and later calls
     * reuse it.
     */
    private Provider<IKidListModel> provideKidListModelProvider;
    private Provider<IKidListView> provideKidListViewProvider;
    private Provider<PreferencesHelper> preferencesHelperProvider;
    /**
     * Filled from the AppComponent's httpRequestHelper() method and typed as ApiHelper.
     */
    private Provider<ApiHelper> httpRequestHelperProvider;
    private Provider<KidListModelImp> kidListModelImpProvider;
    /**
     * Left uncached, so each get() goes back to the presenter factory, while the model and view it
     * receives stay cached.
     */
    private Provider<KidListPresenter> kidListPresenterProvider;
    private MembersInjector<MyKidListActivity> myKidListActivityMembersInjector;

    private DaggerKidListComponent(Builder builder) {
        // Holds because the constructor is private and reached only from build(); the assertion is
        // skipped when assertions are disabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.preferencesHelperProvider =
                new Factory<PreferencesHelper>() {
                    // Reads builder.appComponent when the factory is created, which is inside the
                    // constructor, after build() has rejected a null value.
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
                        // Guards against the AppComponent returning null, throwing
                        // NullPointerException with this message at the first get() that sees it.
                        return Preconditions.checkNotNull(
                                appComponent.httpRequestHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The no-op members injector means no fields of the implementation are injected after it
        // is constructed from the two helpers.
        this.kidListModelImpProvider =
                KidListModelImp_Factory.create(
                        MembersInjectors.<KidListModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);
        // Needs kidListModelImpProvider to be set already, which is why it comes after the
        // assignment above.
        this.provideKidListModelProvider =
                DoubleCheck.provider(
                        KidListModule_ProvideKidListModelFactory.create(
                                builder.kidListModule, kidListModelImpProvider));
        this.provideKidListViewProvider =
                DoubleCheck.provider(
                        KidListModule_ProvideKidListViewFactory.create(builder.kidListModule));
        // Built last among the providers because it consumes the model and view providers assigned
        // just before.
        this.kidListPresenterProvider =
                KidListPresenter_Factory.create(
                        MembersInjectors.<KidListPresenter>noOp(),
                        provideKidListModelProvider,
                        provideKidListViewProvider);
        // The activity's injector receives only the presenter provider, so the presenter is the
        // dependency this component can supply to it.
        this.myKidListActivityMembersInjector =
                MyKidListActivity_MembersInjector.create(kidListPresenterProvider);
    }

    @Override
    public void inject(MyKidListActivity myKidListActivity) {
        // Can be called for several activities; they share the component's cached model and view.
        myKidListActivityMembersInjector.injectMembers(myKidListActivity);
    }

    public static final class Builder {
        private KidListModule kidListModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both required inputs are checked in order, module first, so a missing module is reported
         * even if the AppComponent is also absent.
         */
        public KidListComponent build() {
            if (kidListModule == null) {
                throw new IllegalStateException(KidListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The builder is not cleared, so calling build() twice yields two components, each
            // with its own DoubleCheck caches.
            return new DaggerKidListComponent(this);
        }

        public Builder kidListModule(KidListModule kidListModule) {
            this.kidListModule = Preconditions.checkNotNull(kidListModule);
            return this;
        }

        /**
         * Null is refused here with a NullPointerException, so build() only ever sees a missing
         * value, never a null one.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
