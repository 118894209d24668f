/*
 * Wires SetPassActivity to a SetPassPresenter. The Builder must receive a SetPassModule and an
 * AppComponent before build() succeeds. initialize() then links providers so that the preferences
 * and ApiHelper objects from AppComponent build the model implementation, the module exposes it as
 * a cached ISetPassModel and supplies a cached ISetPassView, and both feed the presenter provider.
 * inject() passes the activity to a members injector driven by that presenter provider.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.SetPassModule;
import com.ixleto.common.di.module.SetPassModule_ProvideSetPassModelFactory;
import com.ixleto.common.di.module.SetPassModule_ProvideSetPassViewFactory;
import com.ixleto.common.mvp.model.api.loginreg.contact.ISetPassModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.SetPassModelImp;
import com.ixleto.common.mvp.model.api.loginreg.imp.SetPassModelImp_Factory;
import com.ixleto.common.mvp.presenter.SetPassPresenter;
import com.ixleto.common.mvp.presenter.SetPassPresenter_Factory;
import com.ixleto.common.mvp.view.ISetPassView;
import com.ixleto.common.ui.activity.SetPassActivity;
import com.ixleto.common.ui.activity.SetPassActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSetPassComponent implements SetPassComponent {
    /**
     * Plain factory for the concrete model; caching happens one step later, in
     * provideSetPassModelProvider.
     */
    private Provider<SetPassModelImp> setPassModelImpProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Named for the AppComponent method it calls, httpRequestHelper(), though the type it yields
     * is ApiHelper.
     */
    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<ISetPassModel> provideSetPassModelProvider;

    /**
     * DoubleCheck makes this lazy: the module's view factory runs on the first get(), and later
     * calls return that same instance.
     */
    private Provider<ISetPassView> provideSetPassViewProvider;

    private Provider<SetPassPresenter> setPassPresenterProvider;

    private MembersInjector<SetPassActivity> setPassActivityMembersInjector;

    /**
     * Reached only from build(), after both inputs have been checked.
     */
    private DaggerSetPassComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order; reading a field before it is assigned here would hand a
     * null provider to the next factory.
     */
    private void initialize(final Builder builder) {

        // Each get() forwards to appComponent.preferencesHelper() and fails with the quoted
        // message if that returns null; the AppComponent reference is fixed when this factory is
        // made.
        this.preferencesHelperProvider =
                new Factory<PreferencesHelper>() {
                    private final AppComponent appComponent =
                            builder.appComponent;

                    @Override
                    public PreferencesHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.preferencesHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.httpRequestHelperProvider =
                new Factory<ApiHelper>() {
                    private final AppComponent appComponent =
                            builder.appComponent;

                    @Override
                    public ApiHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.httpRequestHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.setPassModelImpProvider =
                SetPassModelImp_Factory.create(
                        MembersInjectors.<SetPassModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // Wrapping in DoubleCheck means every reader of this provider gets the same model for the
        // life of this component.
        this.provideSetPassModelProvider =
                DoubleCheck.provider(
                        SetPassModule_ProvideSetPassModelFactory.create(
                                builder.setPassModule, setPassModelImpProvider));

        this.provideSetPassViewProvider =
                DoubleCheck.provider(
                        SetPassModule_ProvideSetPassViewFactory.create(
                                builder.setPassModule));

        // Left unmemoized, so each request may yield a fresh presenter, all drawing on the cached
        // model and view providers.
        this.setPassPresenterProvider =
                SetPassPresenter_Factory.create(
                        MembersInjectors.<SetPassPresenter>noOp(),
                        provideSetPassModelProvider,
                        provideSetPassViewProvider);

        this.setPassActivityMembersInjector =
                SetPassActivity_MembersInjector.create(setPassPresenterProvider);
    }

    /**
     * Fills the activity's injected members from the presenter provider; the activity must be
     * passed in on a built component.
     */
    @Override
    public void inject(SetPassActivity setPassActivity) {
        setPassActivityMembersInjector.injectMembers(setPassActivity);
    }

    public static final class Builder {
        private SetPassModule setPassModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Fails with IllegalStateException naming whichever input is missing, checking the module
         * first; on success it returns the interface type, so callers never see the concrete
         * class.
         */
        public SetPassComponent build() {
            if (setPassModule == null) {
                throw new IllegalStateException(
                        SetPassModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSetPassComponent(this);
        }

        /**
         * Refuses null at once rather than leaving the failure to build().
         */
        public Builder setPassModule(SetPassModule setPassModule) {
            this.setPassModule = Preconditions.checkNotNull(setPassModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
