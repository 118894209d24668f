/*
 * Assembles what ForgetPasswordActivity needs. The Builder accepts a ForgetPasswordModule plus the
 * shared AppComponent, and build() refuses to proceed until both are present. initialize then
 * creates providers from the bottom up: preference and HTTP helpers from AppComponent,
 * ForgetPasswordModelImp built from them, the module's IForgetPasswordModel and
 * IForgetPasswordView, and finally ForgetPasswordPresenter. inject passes that presenter into the
 * activity. Within one component the model and view exist once, and presenters are built per
 * injection.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.ForgetPasswordModule;
import com.ixleto.common.di.module.ForgetPasswordModule_ProvideModifyPasswordModelFactory;
import com.ixleto.common.di.module.ForgetPasswordModule_ProvideModifyPasswordViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.IForgetPasswordModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.ForgetPasswordModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.ForgetPasswordModelImp_Factory;
import com.ixleto.common.mvp.presenter.ForgetPasswordPresenter;
import com.ixleto.common.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.ixleto.common.mvp.view.IForgetPasswordView;
import com.ixleto.common.ui.activity.ForgetPasswordActivity;
import com.ixleto.common.ui.activity.ForgetPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
    /**
     * Each field is filled once during initialize. Later assignments depend on earlier ones, so
     * their order in that method matters.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<ApiHelper> httpRequestHelperProvider;
    private Provider<ForgetPasswordModelImp> forgetPasswordModelImpProvider;
    private Provider<IForgetPasswordModel> provideModifyPasswordModelProvider;
    private Provider<IForgetPasswordView> provideModifyPasswordViewProvider;
    private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;
    private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

    private DaggerForgetPasswordComponent(Builder builder) {
        // Effective only when assertions are enabled. Callers cannot bypass build(), which always
        // supplies its own Builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Reads builder.appComponent when the factory is built, not when get() runs. Each get()
        // fetches a PreferencesHelper from AppComponent and throws a NullPointerException with
        // this message if it is null.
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

        // Mirrors the factory above for the ApiHelper exposed as httpRequestHelper(). No result is
        // stored between calls.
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

        // Each get() constructs a new ForgetPasswordModelImp from fresh helper lookups. The no-op
        // members injector injects nothing further into it.
        this.forgetPasswordModelImpProvider =
                ForgetPasswordModelImp_Factory.create(
                        MembersInjectors.<ForgetPasswordModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // The module's provide method turns the concrete model into IForgetPasswordModel.
        // DoubleCheck memoizes that result, so the model is constructed at most once per component
        // even when several threads ask.
        this.provideModifyPasswordModelProvider =
                DoubleCheck.provider(ForgetPasswordModule_ProvideModifyPasswordModelFactory.create(builder.forgetPasswordModule, forgetPasswordModelImpProvider));

        // Needs only the module. DoubleCheck ensures a single IForgetPasswordView per component.
        this.provideModifyPasswordViewProvider =
                DoubleCheck.provider(ForgetPasswordModule_ProvideModifyPasswordViewFactory.create(builder.forgetPasswordModule));

        // Left unscoped, so each get() creates a new ForgetPasswordPresenter. Every one of them
        // still shares the memoized model and view. This line reads the two provider fields above
        // and must stay after them.
        this.forgetPasswordPresenterProvider =
                ForgetPasswordPresenter_Factory.create(
                        MembersInjectors.<ForgetPasswordPresenter>noOp(),
                        provideModifyPasswordModelProvider,
                        provideModifyPasswordViewProvider);

        this.forgetPasswordActivityMembersInjector =
                ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
        // Sets the activity's injected members using the presenter provider. Injecting a second
        // activity produces a second presenter over the same model and view.
        forgetPasswordActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ForgetPasswordModule forgetPasswordModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before AppComponent. With neither set, the failure is
         * IllegalStateException("com.ixleto.common.di.module.ForgetPasswordModule must be set");
         * with only the module set, it names AppComponent instead.
         */
        public ForgetPasswordComponent build() {
            if (forgetPasswordModule == null) {
                throw new IllegalStateException(ForgetPasswordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerForgetPasswordComponent(this);
        }

        public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
            // Null is rejected immediately with a NullPointerException. A repeated call overwrites
            // the earlier module.
            this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same rule for AppComponent: non-null required, last call wins.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
