/*
 * Connects TfTestActivity to its TfTestPresenter through a chain of providers. The Builder takes a
 * TfTestModule and the shared AppComponent, and build() insists on both. initialize() then
 * creates, in order, providers for the two AppComponent helpers, the TfTestModelImp built from
 * them, the module's cached model and view, and the presenter built from those. inject() runs the
 * activity through a members injector that draws on the presenter provider.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.TfTestModule;
import com.ixleto.common.di.module.TfTestModule_ProvideTfTestModelFactory;
import com.ixleto.common.di.module.TfTestModule_ProvideTfTestViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.ITfTestModel;
import com.ixleto.common.mvp.model.api.volunteer.TfTestModelImp;
import com.ixleto.common.mvp.model.api.volunteer.TfTestModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.TfTestPresenter;
import com.ixleto.common.mvp.presenter.volunteer.TfTestPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.ITfTestView;
import com.ixleto.common.ui.activity.volunteer.TfTestActivity;
import com.ixleto.common.ui.activity.volunteer.TfTestActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTfTestComponent implements TfTestComponent {
    /**
     * Uncached factory over the preferences and API helper providers; its only reader here is the
     * module's model provider.
     */
    private Provider<TfTestModelImp> tfTestModelImpProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Holds the ApiHelper obtained through AppComponent.httpRequestHelper().
     */
    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<ITfTestModel> provideTfTestModelProvider;

    private Provider<ITfTestView> provideTfTestViewProvider;

    /**
     * Without DoubleCheck this provider keeps no instance, so any sharing between presenters comes
     * only from the two cached providers it reads.
     */
    private Provider<TfTestPresenter> tfTestPresenterProvider;

    private MembersInjector<TfTestActivity> tfTestActivityMembersInjector;

    /**
     * Relies on build() having validated the builder; the assert does nothing when assertions are
     * disabled.
     */
    private DaggerTfTestComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A provider must exist before it is passed on, which fixes the order below: helpers, model
     * implementation, module model and view, presenter, then the members injector.
     */
    private void initialize(final Builder builder) {

        // The AppComponent is copied into this factory when it is made; each get() asks it anew
        // and rejects a null answer with the quoted message.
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

        this.tfTestModelImpProvider =
                TfTestModelImp_Factory.create(
                        MembersInjectors.<TfTestModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // DoubleCheck turns the module's model factory into a lazily created, single instance per
        // component.
        this.provideTfTestModelProvider =
                DoubleCheck.provider(
                        TfTestModule_ProvideTfTestModelFactory.create(
                                builder.tfTestModule, tfTestModelImpProvider));

        this.provideTfTestViewProvider =
                DoubleCheck.provider(
                        TfTestModule_ProvideTfTestViewFactory.create(
                                builder.tfTestModule));

        // The no-op members injector adds nothing to the presenter after construction; its inputs
        // are the model and view providers.
        this.tfTestPresenterProvider =
                TfTestPresenter_Factory.create(
                        MembersInjectors.<TfTestPresenter>noOp(),
                        provideTfTestModelProvider,
                        provideTfTestViewProvider);

        this.tfTestActivityMembersInjector =
                TfTestActivity_MembersInjector.create(tfTestPresenterProvider);
    }

    /**
     * Sets the activity's injected members from the presenter provider.
     */
    @Override
    public void inject(TfTestActivity tfTestActivity) {
        tfTestActivityMembersInjector.injectMembers(tfTestActivity);
    }

    public static final class Builder {
        private TfTestModule tfTestModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the first missing input, checking the module ahead
         * of AppComponent.
         */
        public TfTestComponent build() {
            if (tfTestModule == null) {
                throw new IllegalStateException(
                        TfTestModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTfTestComponent(this);
        }

        public Builder tfTestModule(TfTestModule tfTestModule) {
            this.tfTestModule = Preconditions.checkNotNull(tfTestModule);
            return this;
        }

        /**
         * Null is refused here, so build() only finds it null when this setter was never called.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
