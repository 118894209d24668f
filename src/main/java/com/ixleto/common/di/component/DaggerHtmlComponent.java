/*
 * Provides BannerActivity with an HtmlPresenter through a Dagger provider chain. The Builder must
 * receive an HtmlModule and an AppComponent before build() creates the component. initialize
 * connects AppComponent helpers to HtmlModelImp, exposes it through the module as IHtmlModel
 * alongside the module's IHtmlView, and combines both into HtmlPresenter for inject. Model and
 * view are cached for the component's lifetime, while presenters are not.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.HtmlModule;
import com.ixleto.common.di.module.HtmlModule_ProvideHtmlModelFactory;
import com.ixleto.common.di.module.HtmlModule_ProvideHtmlViewFactory;
import com.ixleto.common.mvp.model.api.html.HtmlModelImp;
import com.ixleto.common.mvp.model.api.html.HtmlModelImp_Factory;
import com.ixleto.common.mvp.model.api.html.IHtmlModel;
import com.ixleto.common.mvp.presenter.HtmlPresenter;
import com.ixleto.common.mvp.presenter.HtmlPresenter_Factory;
import com.ixleto.common.mvp.view.IHtmlView;
import com.ixleto.common.ui.activity.BannerActivity;
import com.ixleto.common.ui.activity.BannerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHtmlComponent implements HtmlComponent {
    /**
     * Set once inside initialize, in the order the dependency chain requires.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<ApiHelper> httpRequestHelperProvider;
    private Provider<HtmlModelImp> htmlModelImpProvider;
    private Provider<IHtmlModel> provideHtmlModelProvider;
    private Provider<IHtmlView> provideHtmlViewProvider;
    private Provider<HtmlPresenter> htmlPresenterProvider;
    private MembersInjector<BannerActivity> bannerActivityMembersInjector;

    private DaggerHtmlComponent(Builder builder) {
        // Runs only when assertions are enabled. The sole caller, build(), always passes a
        // Builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Captures the Builder's AppComponent at creation. Every get() asks it again for
        // PreferencesHelper and throws a NullPointerException with the message if the answer is
        // null.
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

        // Same structure for ApiHelper via httpRequestHelper(), with no stored result.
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

        // Each get() makes a new HtmlModelImp. The no-op injector performs no member injection.
        this.htmlModelImpProvider =
                HtmlModelImp_Factory.create(
                        MembersInjectors.<HtmlModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // DoubleCheck memoizes the module's IHtmlModel, so only one HtmlModelImp is built per
        // component.
        this.provideHtmlModelProvider =
                DoubleCheck.provider(HtmlModule_ProvideHtmlModelFactory.create(builder.htmlModule, htmlModelImpProvider));

        // Uses only the module. The IHtmlView is likewise created once per component.
        this.provideHtmlViewProvider =
                DoubleCheck.provider(HtmlModule_ProvideHtmlViewFactory.create(builder.htmlModule));

        // Unscoped: each get() returns a new HtmlPresenter over the shared model and view. It must
        // follow the assignments it reads.
        this.htmlPresenterProvider =
                HtmlPresenter_Factory.create(
                        MembersInjectors.<HtmlPresenter>noOp(),
                        provideHtmlModelProvider,
                        provideHtmlViewProvider);

        this.bannerActivityMembersInjector =
                BannerActivity_MembersInjector.create(htmlPresenterProvider);
    }

    @Override
    public void inject(BannerActivity activity) {
        // Fills BannerActivity's injected members, obtaining a new presenter per call.
        bannerActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private HtmlModule htmlModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first. A missing module yields
         * "com.ixleto.common.di.module.HtmlModule must be set" before AppComponent is examined.
         */
        public HtmlComponent build() {
            if (htmlModule == null) {
                throw new IllegalStateException(HtmlModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHtmlComponent(this);
        }

        public Builder htmlModule(HtmlModule htmlModule) {
            // A null module throws a NullPointerException immediately, and a later call overwrites
            // the earlier one.
            this.htmlModule = Preconditions.checkNotNull(htmlModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
