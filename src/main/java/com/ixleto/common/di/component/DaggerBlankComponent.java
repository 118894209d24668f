/*
 * Wires the dependencies of BlankActivity with Dagger. A Builder collects a BlankModule and the
 * app-wide AppComponent, and the private constructor then builds a chain of providers once. The
 * helpers from AppComponent feed BlankModelImp, which the module turns into the IBlankModel. The
 * module also supplies the IBlankView, and both go into BlankPresenter, which inject hands to the
 * activity. Model and view are cached per component instance, so every presenter made by one
 * component shares them.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.BlankModule;
import com.ixleto.common.di.module.BlankModule_ProvideBlankModelFactory;
import com.ixleto.common.di.module.BlankModule_ProvideBlankViewFactory;
import com.ixleto.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixleto.common.mvp.model.api.blank.imp.BlankModelImp;
import com.ixleto.common.mvp.model.api.blank.imp.BlankModelImp_Factory;
import com.ixleto.common.mvp.presenter.BlankPresenter;
import com.ixleto.common.mvp.presenter.BlankPresenter_Factory;
import com.ixleto.common.mvp.view.IBlankView;
import com.ixleto.common.ui.activity.BlankActivity;
import com.ixleto.common.ui.activity.BlankActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlankComponent implements BlankComponent {
    /**
     * Every provider field is assigned only in initialize, in dependency order, and never
     * reassigned afterwards.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<ApiHelper> httpRequestHelperProvider;
    private Provider<BlankModelImp> blankModelImpProvider;
    private Provider<IBlankModel> provideBlankModelProvider;
    private Provider<IBlankView> provideBlankViewProvider;
    private Provider<BlankPresenter> blankPresenterProvider;
    private MembersInjector<BlankActivity> blankActivityMembersInjector;

    private DaggerBlankComponent(Builder builder) {
        // This check only runs when the JVM has assertions enabled. The constructor is reachable
        // only through build(), which always passes its own non-null Builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The AppComponent is copied from the Builder when this factory is created, so later
        // Builder calls do not affect this component. Each get() asks AppComponent again and turns
        // a null result into a NullPointerException carrying the message below.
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

        // Nothing is cached at this level, so each get() constructs a new BlankModelImp from the
        // two helper providers. The no-op members injector means no fields are set on it after
        // construction.
        this.blankModelImpProvider =
                BlankModelImp_Factory.create(
                        MembersInjectors.<BlankModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // DoubleCheck keeps the first model the module returns and hands out that same instance on
        // every later call, across threads too. As a result, BlankModelImp is built at most once
        // per component.
        this.provideBlankModelProvider =
                DoubleCheck.provider(
                        BlankModule_ProvideBlankModelFactory.create(builder.blankModule, blankModelImpProvider));

        this.provideBlankViewProvider =
                DoubleCheck.provider(BlankModule_ProvideBlankViewFactory.create(builder.blankModule));

        // Unscoped, so each get() creates a fresh BlankPresenter, but all of them receive the one
        // cached model and view. This must run after those providers are assigned, or it would
        // capture null fields.
        this.blankPresenterProvider =
                BlankPresenter_Factory.create(
                        MembersInjectors.<BlankPresenter>noOp(),
                        provideBlankModelProvider,
                        provideBlankViewProvider);

        this.blankActivityMembersInjector =
                BlankActivity_MembersInjector.create(blankPresenterProvider);
    }

    @Override
    public void inject(BlankActivity activity) {
        // Each call fills the activity's injected members through the presenter provider.
        // Injecting two activities yields two presenters that share one model and view.
        blankActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BlankModule blankModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before AppComponent, so if both are missing the message names the
         * module. For example, builder().appComponent(app).build() fails with
         * "com.ixleto.common.di.module.BlankModule must be set".
         */
        public BlankComponent build() {
            if (blankModule == null) {
                throw new IllegalStateException(BlankModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBlankComponent(this);
        }

        public Builder blankModule(BlankModule blankModule) {
            // A null argument fails here with a NullPointerException rather than later in build().
            // Calling the setter again replaces the earlier module.
            this.blankModule = Preconditions.checkNotNull(blankModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
