/*
 * Wires up SplashActivity's object graph from a SplashModule and an AppComponent. The Builder
 * enforces that both are given, the constructor builds a chain of providers once, and inject
 * passes the activity to a members injector driven by the presenter provider. Helpers are looked
 * up on the AppComponent on each request and feed an unscoped SplashModelImp factory. DoubleCheck
 * then holds the resulting model and the module's view once per component. Presenters built from
 * one component therefore share that model and view, while each build() starts fresh caches.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.SplashModule;
import com.ixleto.common.di.module.SplashModule_ProvideSplashModelFactory;
import com.ixleto.common.di.module.SplashModule_ProvideSplashViewFactory;
import com.ixleto.common.mvp.model.api.splash.contact.ISplashModel;
import com.ixleto.common.mvp.model.api.splash.imp.SplashModelImp;
import com.ixleto.common.mvp.model.api.splash.imp.SplashModelImp_Factory;
import com.ixleto.common.mvp.presenter.SplashPresenter;
import com.ixleto.common.mvp.presenter.SplashPresenter_Factory;
import com.ixleto.common.mvp.view.ISplashView;
import com.ixleto.common.ui.activity.SplashActivity;
import com.ixleto.common.ui.activity.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph behind SplashActivity. Each component instance makes its model and view once and reuses
 * them for every presenter.
 */
public final class DaggerSplashComponent implements SplashComponent {
    /**
     * Pulled from the AppComponent lazily; in this class only splashModelImpProvider reads it.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    /**
     * Uncached model source, only ever read through provideSplashModelProvider.
     */
    private Provider<SplashModelImp> splashModelImpProvider;

    private Provider<ISplashModel> provideSplashModelProvider;

    private Provider<ISplashView> provideSplashViewProvider;

    /**
     * Unscoped presenter source; the activity's members injector is its one consumer.
     */
    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    /**
     * build() is the only caller and has already checked both inputs; the assert is skipped unless
     * assertions are enabled.
     */
    private DaggerSplashComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The steps run in dependency order: each factory receives the provider fields already set.
     */
    private void initialize(final Builder builder) {
        // Asks the app component on every get(); a null return throws NullPointerException.
        this.preferencesHelperProvider =
                new Factory<PreferencesHelper>() {
                    // Captured when initialize runs, so swapping the builder's AppComponent later
                    // does not affect this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PreferencesHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.preferencesHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Same as the PreferencesHelper provider, for the ApiHelper that comes from
        // httpRequestHelper().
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
        // Unscoped: a new SplashModelImp on each get().
        this.splashModelImpProvider =
                SplashModelImp_Factory.create(
                        MembersInjectors.<SplashModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);
        // DoubleCheck keeps the first model and view for the life of the component.
        this.provideSplashModelProvider =
                DoubleCheck.provider(
                        SplashModule_ProvideSplashModelFactory.create(
                                builder.splashModule, splashModelImpProvider));
        // The view factory is built on builder.splashModule, and DoubleCheck keeps the first view
        // it returns.
        this.provideSplashViewProvider =
                DoubleCheck.provider(
                        SplashModule_ProvideSplashViewFactory.create(builder.splashModule));
        // Unscoped: each get() makes a fresh presenter over the same model and view.
        this.splashPresenterProvider =
                SplashPresenter_Factory.create(
                        MembersInjectors.<SplashPresenter>noOp(),
                        provideSplashModelProvider,
                        provideSplashViewProvider);
        // Needs splashPresenterProvider to be assigned first, so this step comes last.
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(splashPresenterProvider);
    }

    /**
     * Uses the injector wired in initialize, so presenters drawn from splashPresenterProvider sit
     * on this component's cached model and view.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    /**
     * Gathers the two required parts; build() rejects any that is missing.
     */
    public static final class Builder {
        private SplashModule splashModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component; the first one unset throws
         * IllegalStateException naming its class.
         */
        public SplashComponent build() {
            // Only a setter that was never called can leave this null, since the setters reject
            // null arguments.
            if (splashModule == null) {
                throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Returns a new component with its own caches on every call; later changes to the
            // builder do not reach it.
            return new DaggerSplashComponent(this);
        }

        public Builder splashModule(SplashModule splashModule) {
            // Null triggers NullPointerException here instead of in build(); calling again
            // overwrites the earlier module.
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once; the most recent value is the one build() uses.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
