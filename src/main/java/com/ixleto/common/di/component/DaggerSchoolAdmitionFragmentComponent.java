/*
 * Assembles the objects that give a SchoolAdmitionFragment its presenter. A Builder collects the
 * fragment module and the shared AppComponent, and build() checks that both are set. initialize()
 * then chains providers in dependency order: two helpers taken from AppComponent build the model
 * implementation, the module turns that into a cached model and supplies a cached view, and those
 * two feed the presenter provider. inject() hands the fragment to a members injector backed by
 * that presenter provider. Each component instance holds its own cached model and view.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.SchoolAdmitionFragmentModule;
import com.ixleto.common.di.module.SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentModelFactory;
import com.ixleto.common.di.module.SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionFragmentModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionFragmentModelImp;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionFragmentModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmitionFragmentPrensent;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmitionFragmentPrensent_Factory;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmitionFragmentView;
import com.ixleto.common.ui.fragment.volunteer.SchoolAdmitionFragment;
import com.ixleto.common.ui.fragment.volunteer.SchoolAdmitionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSchoolAdmitionFragmentComponent
        implements SchoolAdmitionFragmentComponent {
    /**
     * Builds the concrete model from the two helper providers; it keeps no instance itself, and
     * the caching sits on provideSchoolAdmitionFragmentModelProvider.
     */
    private Provider<SchoolAdmissionFragmentModelImp>
            schoolAdmissionFragmentModelImpProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    /**
     * DoubleCheck memoizes this provider, so every reader of it within this component gets one
     * model instance.
     */
    private Provider<ISchoolAdmissionFragmentModel>
            provideSchoolAdmitionFragmentModelProvider;

    private Provider<ISchoolAdmitionFragmentView>
            provideSchoolAdmitionFragmentViewProvider;

    /**
     * Not wrapped in DoubleCheck, so unlike the model and view nothing is cached here; two
     * injected fragments may each get their own presenter while sharing the one cached model and
     * view.
     */
    private Provider<SchoolAdmitionFragmentPrensent>
            schoolAdmitionFragmentPrensentProvider;

    private MembersInjector<SchoolAdmitionFragment>
            schoolAdmitionFragmentMembersInjector;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected missing inputs;
     * the assert only runs when assertions are enabled.
     */
    private DaggerSchoolAdmitionFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider takes fields assigned above it as arguments, so moving an
     * assignment above the providers it reads would pass null into that factory.
     */
    private void initialize(final Builder builder) {

        // Copies builder.appComponent once, when the factory is made; get() asks the AppComponent
        // again on every call without caching, and throws with the quoted message if it returns
        // null.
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

        // The no-op members injector means nothing is field-injected into the model after it is
        // built; its inputs from this graph are only the two helper providers.
        this.schoolAdmissionFragmentModelImpProvider =
                SchoolAdmissionFragmentModelImp_Factory.create(
                        MembersInjectors.<SchoolAdmissionFragmentModelImp>
                                noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        this.provideSchoolAdmitionFragmentModelProvider =
                DoubleCheck.provider(
                        SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentModelFactory
                                .create(
                                        builder.schoolAdmitionFragmentModule,
                                        schoolAdmissionFragmentModelImpProvider));

        // Takes only the module, so the view is whatever the module supplies; DoubleCheck keeps
        // the first one for the life of this component.
        this.provideSchoolAdmitionFragmentViewProvider =
                DoubleCheck.provider(
                        SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentViewFactory
                                .create(builder.schoolAdmitionFragmentModule));

        this.schoolAdmitionFragmentPrensentProvider =
                SchoolAdmitionFragmentPrensent_Factory.create(
                        MembersInjectors.<SchoolAdmitionFragmentPrensent>noOp(),
                        provideSchoolAdmitionFragmentModelProvider,
                        provideSchoolAdmitionFragmentViewProvider);

        this.schoolAdmitionFragmentMembersInjector =
                SchoolAdmitionFragment_MembersInjector.create(
                        schoolAdmitionFragmentPrensentProvider);
    }

    /**
     * Delegates to the members injector, which draws on the presenter provider; it can only be
     * reached on an instance returned by build().
     */
    @Override
    public void inject(SchoolAdmitionFragment schoolAdmitionFragment) {
        schoolAdmitionFragmentMembersInjector.injectMembers(
                schoolAdmitionFragment);
    }

    /**
     * Collects both required inputs; the setters reject null immediately and return this for
     * chaining, and calling one twice keeps the later value.
     */
    public static final class Builder {
        private SchoolAdmitionFragmentModule schoolAdmitionFragmentModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module first and AppComponent second, so with both missing the error names
         * the module.
         */
        public SchoolAdmitionFragmentComponent build() {
            if (schoolAdmitionFragmentModule == null) {
                throw new IllegalStateException(
                        SchoolAdmitionFragmentModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSchoolAdmitionFragmentComponent(this);
        }

        public Builder schoolAdmitionFragmentModule(
                SchoolAdmitionFragmentModule schoolAdmitionFragmentModule) {
            this.schoolAdmitionFragmentModule =
                    Preconditions.checkNotNull(schoolAdmitionFragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
