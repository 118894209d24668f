/*
 * Provides ModifyPasswordActivity with its presenter. A ModifyPasswordModule and an AppComponent
 * go into the builder, and build() fails with IllegalStateException if either is absent. In
 * initialize(), the AppComponent's preference and request helpers feed ModifyPasswordModelImp, the
 * module exposes it as IModifyPasswordModel, and that model together with the module's view makes
 * ModifyPasswordPresenter. inject() then fills the activity through an injector that holds the
 * presenter provider.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.ModifyPasswordModule;
import com.ixleto.common.di.module.ModifyPasswordModule_ProvideModifyPasswordModelFactory;
import com.ixleto.common.di.module.ModifyPasswordModule_ProvideModifyPasswordViewFactory;
import com.ixleto.common.mvp.model.api.setting.contact.IModifyPasswordModel;
import com.ixleto.common.mvp.model.api.setting.imp.ModifyPasswordModelImp;
import com.ixleto.common.mvp.model.api.setting.imp.ModifyPasswordModelImp_Factory;
import com.ixleto.common.mvp.presenter.ModifyPasswordPresenter;
import com.ixleto.common.mvp.presenter.ModifyPasswordPresenter_Factory;
import com.ixleto.common.mvp.view.IModifyPasswordView;
import com.ixleto.common.ui.activity.setting.ModifyPasswordActivity;
import com.ixleto.common.ui.activity.setting.ModifyPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModifyPasswordComponent implements ModifyPasswordComponent {
    /**
     * DoubleCheck caches the first model, so all later get() calls on this component return it.
     */
    private Provider<IModifyPasswordModel> provideModifyPasswordModelProvider;

    private Provider<IModifyPasswordView> provideModifyPasswordViewProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Typed ApiHelper but taken from the AppComponent's httpRequestHelper() method.
     */
    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<ModifyPasswordModelImp> modifyPasswordModelImpProvider;

    /**
     * Has no cache of its own; each get() reaches the presenter factory with the cached model and
     * view providers.
     */
    private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

    /**
     * Created from the presenter provider only, at the end of initialize().
     */
    private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

    private DaggerModifyPasswordComponent(Builder builder) {
        // True because the private constructor is called only by build() with the builder itself;
        // it is ignored when assertions are off.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds providers in dependency order, since each create call captures the provider fields as
     * they are at that moment.
     */
    private void initialize(final Builder builder) {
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
                    // Copies builder.appComponent into the factory when it is created; the helper
                    // itself is fetched later in get().
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ApiHelper get() {
                        // If the AppComponent returns null, this throws NullPointerException with
                        // the message and the model is never built.
                        return Preconditions.checkNotNull(
                                appComponent.httpRequestHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Must follow both helper assignments; placed earlier, it would capture null providers.
        this.modifyPasswordModelImpProvider =
                ModifyPasswordModelImp_Factory.create(
                        MembersInjectors.<ModifyPasswordModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);
        // Adapts the implementation to IModifyPasswordModel through the module and caches the
        // result per component.
        this.provideModifyPasswordModelProvider =
                DoubleCheck.provider(
                        ModifyPasswordModule_ProvideModifyPasswordModelFactory.create(
                                builder.modifyPasswordModule, modifyPasswordModelImpProvider));
        this.provideModifyPasswordViewProvider =
                DoubleCheck.provider(
                        ModifyPasswordModule_ProvideModifyPasswordViewFactory.create(
                                builder.modifyPasswordModule));
        // Placed after both cached providers it depends on; the presenter itself is not cached
        // here.
        this.modifyPasswordPresenterProvider =
                ModifyPasswordPresenter_Factory.create(
                        MembersInjectors.<ModifyPasswordPresenter>noOp(),
                        provideModifyPasswordModelProvider,
                        provideModifyPasswordViewProvider);
        // The presenter provider is the only dependency passed to the activity's injector.
        this.modifyPasswordActivityMembersInjector =
                ModifyPasswordActivity_MembersInjector.create(modifyPasswordPresenterProvider);
    }

    @Override
    public void inject(ModifyPasswordActivity modifyPasswordActivity) {
        // Delegates entirely to the injector; calling it for two activities gives them the same
        // cached model and view.
        modifyPasswordActivityMembersInjector.injectMembers(modifyPasswordActivity);
    }

    public static final class Builder {
        private ModifyPasswordModule modifyPasswordModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ModifyPasswordComponent build() {
            // Checked before the AppComponent, so when both are missing the module's fully
            // qualified name is the one reported.
            if (modifyPasswordModule == null) {
                throw new IllegalStateException(ModifyPasswordModule.class.getCanonicalName() + " must be set");
            }
            // Stops construction before initialize(), which would otherwise copy a null
            // AppComponent into both helper factories.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The builder keeps its values, so another build() creates a separate component with
            // fresh caches.
            return new DaggerModifyPasswordComponent(this);
        }

        public Builder modifyPasswordModule(ModifyPasswordModule modifyPasswordModule) {
            // Refuses null here with NullPointerException; a repeated call replaces the earlier
            // module.
            this.modifyPasswordModule = Preconditions.checkNotNull(modifyPasswordModule);
            return this;
        }

        /**
         * Same null rule as the module setter; returns the builder so the calls can be chained.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
