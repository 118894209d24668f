/*
 * Builds the objects ParentMainActivity needs. An app component supplies a preferences helper and
 * a request helper, a model is made from those two, and a presenter is built over that model and a
 * view that the module supplies. The Builder collects the module and the app component. build
 * checks that both are set, and the constructor runs initialize once to fill the provider fields.
 * inject then sets the activity's members from the presenter provider. The model and view
 * providers are wrapped in DoubleCheck, but the presenter provider is not.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.parent.di.module.MainModule;
import com.ixleto.parent.di.module.MainModule_ProvideMainModelFactory;
import com.ixleto.parent.di.module.MainModule_ProvideMainViewFactory;
import com.ixleto.parent.mvp.model.api.main.IMainModel;
import com.ixleto.parent.mvp.model.api.main.MainModelImp;
import com.ixleto.parent.mvp.model.api.main.MainModelImp_Factory;
import com.ixleto.parent.mvp.presenter.MainPresenter;
import com.ixleto.parent.mvp.presenter.MainPresenter_Factory;
import com.ixleto.parent.mvp.view.IMainView;
import com.ixleto.parent.ui.activity.ParentMainActivity;
import com.ixleto.parent.ui.activity.ParentMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph behind ParentMainActivity. Each component instance makes its model and view once and reuses
 * them for every presenter.
 */
public final class DaggerMainComponent implements MainComponent {
    /**
     * Reads through to the app component on each get() rather than caching the result.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    /**
     * Feeds provideMainModelProvider, whose DoubleCheck calls it only once per component.
     */
    private Provider<MainModelImp> mainModelImpProvider;

    private Provider<IMainModel> provideMainModelProvider;

    /**
     * Built only from the module, with no other dependencies.
     */
    private Provider<IMainView> provideMainViewProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() returns a new presenter.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Sets ParentMainActivity's injected members from mainPresenterProvider.
     */
    private MembersInjector<ParentMainActivity> parentMainActivityMembersInjector;

    private DaggerMainComponent(Builder builder) {
        // The assert runs only when assertions are enabled; build() is the only caller, and it
        // always passes a builder.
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
                    // Copied when initialize runs, so the factory keeps the app component that was
                    // set on the builder when build() was called.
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
        // Unscoped: a new MainModelImp on each get().
        this.mainModelImpProvider =
                MainModelImp_Factory.create(
                        MembersInjectors.<MainModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);
        // DoubleCheck keeps the first model and view for the life of the component.
        this.provideMainModelProvider =
                DoubleCheck.provider(
                        MainModule_ProvideMainModelFactory.create(
                                builder.mainModule, mainModelImpProvider));
        // DoubleCheck keeps the first view the module returns, and every presenter from this
        // component gets that same view.
        this.provideMainViewProvider =
                DoubleCheck.provider(
                        MainModule_ProvideMainViewFactory.create(builder.mainModule));
        // Unscoped: each get() makes a fresh presenter over the same model and view.
        this.mainPresenterProvider =
                MainPresenter_Factory.create(
                        MembersInjectors.<MainPresenter>noOp(),
                        provideMainModelProvider,
                        provideMainViewProvider);
        // Created last because it needs mainPresenterProvider, which was set just above.
        this.parentMainActivityMembersInjector =
                ParentMainActivity_MembersInjector.create(mainPresenterProvider);
    }

    @Override
    public void inject(ParentMainActivity parentMainActivity) {
        // Each call asks mainPresenterProvider for a presenter, so injecting two activities gives
        // two presenters that share one model and one view.
        parentMainActivityMembersInjector.injectMembers(parentMainActivity);
    }

    public static final class Builder {
        private MainModule mainModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component; the first one unset throws
         * IllegalStateException naming its class.
         */
        public MainComponent build() {
            // e.g. builder().appComponent(c).build() without a module throws here and names
            // MainModule before the app component is checked.
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        public Builder mainModule(MainModule mainModule) {
            // checkNotNull throws NullPointerException on null, so build's checks catch only
            // setters that were never called.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
