/*
 * Builds LoginActivity's object graph from a LoginModule and an AppComponent. The Builder makes
 * sure both are set, the constructor wires a chain of providers once, and inject hands the
 * activity to a members injector fed by the presenter provider. Preference and API helpers are
 * fetched from the AppComponent on each request and feed an unscoped LoginModelImp factory.
 * DoubleCheck then caches that model and the module's view for each component. Separate
 * components, even ones built from the same Builder, keep separate caches.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.LoginModule;
import com.ixleto.common.di.module.LoginModule_ProvideLoginModelFactory;
import com.ixleto.common.di.module.LoginModule_ProvideLoginViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.ILoginModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.LoginModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.LoginModelImp_Factory;
import com.ixleto.common.mvp.presenter.LoginPresenter;
import com.ixleto.common.mvp.presenter.LoginPresenter_Factory;
import com.ixleto.common.mvp.view.ILoginView;
import com.ixleto.common.ui.activity.LoginActivity;
import com.ixleto.common.ui.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph behind LoginActivity. Each component instance makes its model and view once and reuses
 * them for every presenter.
 */
public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Asks the AppComponent on demand; in this class only loginModelImpProvider uses it.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    /**
     * Uncached model source, read only through provideLoginModelProvider, which keeps its first
     * result.
     */
    private Provider<LoginModelImp> loginModelImpProvider;

    private Provider<ILoginModel> provideLoginModelProvider;

    private Provider<ILoginView> provideLoginViewProvider;

    /**
     * Unscoped presenter source; its only consumer is the activity's members injector.
     */
    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    /**
     * Only Builder.build() calls this, after both required parts are checked; the assert runs only
     * when assertions are enabled.
     */
    private DaggerLoginComponent(Builder builder) {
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
                    // Copied from the builder when initialize runs, so setting a new AppComponent
                    // on the builder afterwards does not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PreferencesHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.preferencesHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Same pattern as above, for the ApiHelper that the AppComponent returns from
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
        // Unscoped: a new LoginModelImp on each get().
        this.loginModelImpProvider =
                LoginModelImp_Factory.create(
                        MembersInjectors.<LoginModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);
        // DoubleCheck keeps the first model and view for the life of the component.
        this.provideLoginModelProvider =
                DoubleCheck.provider(
                        LoginModule_ProvideLoginModelFactory.create(
                                builder.loginModule, loginModelImpProvider));
        // The cached view is what LoginModule.provideLoginView returns, which is the view given to
        // the module's constructor.
        this.provideLoginViewProvider =
                DoubleCheck.provider(
                        LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
        // Unscoped: each get() makes a fresh presenter over the same model and view.
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(
                        MembersInjectors.<LoginPresenter>noOp(),
                        provideLoginModelProvider,
                        provideLoginViewProvider);
        // Built last because it needs the finished presenter provider.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(loginPresenterProvider);
    }

    /**
     * Delegates to the injector built in initialize, so any presenter it takes from
     * loginPresenterProvider is built over this component's single cached model and view.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    /**
     * Collects the two required inputs; build() refuses to run until both are set.
     */
    public static final class Builder {
        private LoginModule loginModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component; the first one unset throws
         * IllegalStateException naming its class.
         */
        public LoginComponent build() {
            // The setters already reject null, so this only catches a setter that was never
            // called.
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each call makes a new component with its own DoubleCheck caches; setter calls made
            // on the builder afterwards leave this component untouched.
            return new DaggerLoginComponent(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            // A null argument throws NullPointerException here rather than at build(); calling the
            // setter again replaces the earlier module.
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null fails at once with NullPointerException; a second call overwrites the first
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
