/*
 * Builds SettingActivity's object graph from a SettingModule and an AppComponent. Builder.build()
 * checks that both parts are present, the private constructor wires every provider once, and
 * inject passes the activity to a members injector backed by the presenter provider.
 * PreferencesHelper and ApiHelper come from the AppComponent each time they are requested and feed
 * an unscoped SettingModelImpl factory. DoubleCheck then caches that model and the module's view
 * for the component's lifetime. Two components, even ones from one Builder, never share those
 * cached objects.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.SettingModule;
import com.ixleto.common.di.module.SettingModule_ProvideSettingModelFactory;
import com.ixleto.common.di.module.SettingModule_ProvideSettingViewFactory;
import com.ixleto.common.mvp.model.api.setting.contact.ISettingModel;
import com.ixleto.common.mvp.model.api.setting.imp.SettingModelImpl;
import com.ixleto.common.mvp.model.api.setting.imp.SettingModelImpl_Factory;
import com.ixleto.common.mvp.presenter.SettingPresenter;
import com.ixleto.common.mvp.presenter.SettingPresenter_Factory;
import com.ixleto.common.mvp.view.ISettingView;
import com.ixleto.common.ui.activity.SettingActivity;
import com.ixleto.common.ui.activity.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph behind SettingActivity. Each component instance makes its model and view once and reuses
 * them for every presenter.
 */
public final class DaggerSettingComponent implements SettingComponent {
    /**
     * Consulted lazily; in this class its only consumer is settingModelImplProvider.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    /**
     * Raw model source with no caching, reached only through provideSettingModelProvider.
     */
    private Provider<SettingModelImpl> settingModelImplProvider;

    private Provider<ISettingModel> provideSettingModelProvider;

    private Provider<ISettingView> provideSettingViewProvider;

    /**
     * Unscoped; each get() returns a new SettingPresenter, and the members injector is its only
     * consumer here.
     */
    private Provider<SettingPresenter> settingPresenterProvider;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    /**
     * Private, so build() is the only way in and both inputs have already been checked; the assert
     * only fires with assertions enabled.
     */
    private DaggerSettingComponent(Builder builder) {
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
                    // The AppComponent is captured once, when initialize runs, so later builder
                    // changes cannot redirect this provider.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PreferencesHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.preferencesHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Mirrors the PreferencesHelper provider, for the ApiHelper returned by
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
        // Unscoped: a new SettingModelImpl on each get().
        this.settingModelImplProvider =
                SettingModelImpl_Factory.create(
                        MembersInjectors.<SettingModelImpl>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);
        // DoubleCheck keeps the first model and view for the life of the component.
        this.provideSettingModelProvider =
                DoubleCheck.provider(
                        SettingModule_ProvideSettingModelFactory.create(
                                builder.settingModule, settingModelImplProvider));
        // The view factory reads from the same SettingModule instance the builder held, and
        // DoubleCheck keeps its first result.
        this.provideSettingViewProvider =
                DoubleCheck.provider(
                        SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
        // Unscoped: each get() makes a fresh presenter over the same model and view.
        this.settingPresenterProvider =
                SettingPresenter_Factory.create(
                        MembersInjectors.<SettingPresenter>noOp(),
                        provideSettingModelProvider,
                        provideSettingViewProvider);
        // Assigned last because it depends on settingPresenterProvider already being set.
        this.settingActivityMembersInjector =
                SettingActivity_MembersInjector.create(settingPresenterProvider);
    }

    /**
     * Each call reuses the injector from initialize, so presenters supplied through
     * settingPresenterProvider share this component's one model and one view.
     */
    @Override
    public void inject(SettingActivity settingActivity) {
        settingActivityMembersInjector.injectMembers(settingActivity);
    }

    /**
     * Holds the module and app component until build(); both are required.
     */
    public static final class Builder {
        private SettingModule settingModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component; the first one unset throws
         * IllegalStateException naming its class.
         */
        public SettingComponent build() {
            // Reachable only when settingModule(...) was never called, because that setter rejects
            // null itself.
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // A fresh component per call, each with its own cached model and view; the builder can
            // still be changed afterwards without affecting this result.
            return new DaggerSettingComponent(this);
        }

        public Builder settingModule(SettingModule settingModule) {
            // Passing null throws NullPointerException immediately; a repeated call replaces the
            // stored module.
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same null rule as the module setter; the last value set wins.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
