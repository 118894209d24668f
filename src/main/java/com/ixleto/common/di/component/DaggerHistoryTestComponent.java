/*
 * Supplies HistoryTestActivity with its presenter through Dagger providers. A Builder takes a
 * HistoryTestModule and the AppComponent, validates both in build(), and hands itself to the
 * private constructor. initialize links AppComponent helpers into HistoryTestModelImp, which the
 * module exposes as IHistoryTestModel; the module also provides IHistoryTestView, and both feed
 * HistoryTestPresenter. inject delivers the result to the activity, with the model and view shared
 * per component and presenters created per request.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.HistoryTestModule;
import com.ixleto.common.di.module.HistoryTestModule_ProvideHistoryTestModelFactory;
import com.ixleto.common.di.module.HistoryTestModule_ProvideHistoryTestViewFactory;
import com.ixleto.common.mvp.model.api.superstudent.HistoryTestModelImp;
import com.ixleto.common.mvp.model.api.superstudent.HistoryTestModelImp_Factory;
import com.ixleto.common.mvp.model.api.superstudent.IHistoryTestModel;
import com.ixleto.common.mvp.presenter.HistoryTestPresenter;
import com.ixleto.common.mvp.presenter.HistoryTestPresenter_Factory;
import com.ixleto.common.mvp.view.IHistoryTestView;
import com.ixleto.common.ui.activity.HistoryTestActivity;
import com.ixleto.common.ui.activity.HistoryTestActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryTestComponent implements HistoryTestComponent {
    /**
     * Assigned solely in initialize. Each provider captures the fields assigned before it, so none
     * may be read before initialize finishes.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<ApiHelper> httpRequestHelperProvider;
    private Provider<HistoryTestModelImp> historyTestModelImpProvider;
    private Provider<IHistoryTestModel> provideHistoryTestModelProvider;
    private Provider<IHistoryTestView> provideHistoryTestViewProvider;
    private Provider<HistoryTestPresenter> historyTestPresenterProvider;
    private MembersInjector<HistoryTestActivity> historyTestActivityMembersInjector;

    private DaggerHistoryTestComponent(Builder builder) {
        // Has effect only under enabled assertions. build() is the only caller and never passes
        // null.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // AppComponent is copied from the Builder once, here. get() then queries it on every call
        // with no caching and fails with a NullPointerException if the helper comes back null.
        this.preferencesHelperProvider =
                new Factory<PreferencesHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PreferencesHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.preferencesHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Identical handling for the ApiHelper returned by httpRequestHelper().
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

        // A non-caching factory: each get() yields a new HistoryTestModelImp built from the two
        // helpers. The no-op injector adds no field injection.
        this.historyTestModelImpProvider =
                HistoryTestModelImp_Factory.create(
                        MembersInjectors.<HistoryTestModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // DoubleCheck caches the first IHistoryTestModel the module produces, so
        // HistoryTestModelImp is instantiated at most once per component, even under concurrent
        // access.
        this.provideHistoryTestModelProvider =
                DoubleCheck.provider(HistoryTestModule_ProvideHistoryTestModelFactory.create(builder.historyTestModule, historyTestModelImpProvider));

        // Depends only on the module. It is memoized the same way, giving one IHistoryTestView per
        // component.
        this.provideHistoryTestViewProvider =
                DoubleCheck.provider(HistoryTestModule_ProvideHistoryTestViewFactory.create(builder.historyTestModule));

        // Each get() builds a new HistoryTestPresenter from the cached model and view. Placing
        // this before the two providers above would pass it null fields.
        this.historyTestPresenterProvider =
                HistoryTestPresenter_Factory.create(
                        MembersInjectors.<HistoryTestPresenter>noOp(),
                        provideHistoryTestModelProvider,
                        provideHistoryTestViewProvider);

        this.historyTestActivityMembersInjector =
                HistoryTestActivity_MembersInjector.create(historyTestPresenterProvider);
    }

    @Override
    public void inject(HistoryTestActivity historyTestActivity) {
        // Injects the activity's members through the presenter provider. Every call, even on the
        // same activity, obtains a fresh presenter.
        historyTestActivityMembersInjector.injectMembers(historyTestActivity);
    }

    public static final class Builder {
        private HistoryTestModule historyTestModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Order of checks: module first, then AppComponent. If the module is missing, the message
         * reads "com.ixleto.common.di.module.HistoryTestModule must be set", whatever the state of
         * AppComponent.
         */
        public HistoryTestComponent build() {
            if (historyTestModule == null) {
                throw new IllegalStateException(HistoryTestModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHistoryTestComponent(this);
        }

        public Builder historyTestModule(HistoryTestModule historyTestModule) {
            // Fails fast with a NullPointerException on null. Calling it again replaces the
            // earlier module.
            this.historyTestModule = Preconditions.checkNotNull(historyTestModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Also rejects null immediately, and the last value set is the one build() uses.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
