/*
 * Provides TfTestNoteActivity with a TfTestNotePresenter built on a cached model and view. A
 * Builder gathers a TfTestNoteModule and an AppComponent, and build() accepts only when both are
 * present. initialize() then wires providers step by step: AppComponent's preferences and API
 * helpers go into TfTestNoteModelImp, the module wraps it as a single ITfTestNoteModel and
 * supplies a single ITfTestNoteView, and those two providers build the presenter. inject() applies
 * the resulting members injector to the activity.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.TfTestNoteModule;
import com.ixleto.common.di.module.TfTestNoteModule_ProvideTfTestNoteModelFactory;
import com.ixleto.common.di.module.TfTestNoteModule_ProvideTfTestNoteViewFactory;
import com.ixleto.common.mvp.model.api.volunteer.ITfTestNoteModel;
import com.ixleto.common.mvp.model.api.volunteer.TfTestNoteModelImp;
import com.ixleto.common.mvp.model.api.volunteer.TfTestNoteModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.TfTestNotePresenter;
import com.ixleto.common.mvp.presenter.volunteer.TfTestNotePresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.ITfTestNoteView;
import com.ixleto.common.ui.activity.volunteer.TfTestNoteActivity;
import com.ixleto.common.ui.activity.volunteer.TfTestNoteActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTfTestNoteComponent implements TfTestNoteComponent {
    /**
     * Does no caching itself; the DoubleCheck on provideTfTestNoteModelProvider is what holds the
     * module's model to one per component.
     */
    private Provider<TfTestNoteModelImp> tfTestNoteModelImpProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    /**
     * One instance per component: the first get() runs the module's factory, and DoubleCheck
     * returns that result afterwards.
     */
    private Provider<ITfTestNoteModel> provideTfTestNoteModelProvider;

    private Provider<ITfTestNoteView> provideTfTestNoteViewProvider;

    private Provider<TfTestNotePresenter> tfTestNotePresenterProvider;

    /**
     * Depends on the presenter provider, so it is the last field initialize() assigns.
     */
    private MembersInjector<TfTestNoteActivity> tfTestNoteActivityMembersInjector;

    /**
     * Only build() calls this, and only after both inputs have passed its checks.
     */
    private DaggerTfTestNoteComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each step reads providers assigned above it; swapping two steps would give a factory a null
     * provider.
     */
    private void initialize(final Builder builder) {

        // Keeps its own copy of builder.appComponent; get() fetches the helper on each call and
        // throws with the quoted message if the AppComponent returns null.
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

        // Same shape as the preferences provider, returning the ApiHelper from
        // httpRequestHelper().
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

        this.tfTestNoteModelImpProvider =
                TfTestNoteModelImp_Factory.create(
                        MembersInjectors.<TfTestNoteModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        this.provideTfTestNoteModelProvider =
                DoubleCheck.provider(
                        TfTestNoteModule_ProvideTfTestNoteModelFactory.create(
                                builder.tfTestNoteModule,
                                tfTestNoteModelImpProvider));

        // The view comes from the module alone and is cached like the model, so every reader of
        // this provider gets the same view.
        this.provideTfTestNoteViewProvider =
                DoubleCheck.provider(
                        TfTestNoteModule_ProvideTfTestNoteViewFactory.create(
                                builder.tfTestNoteModule));

        // Not memoized, so each request can produce a new presenter, all built on the cached model
        // and view providers.
        this.tfTestNotePresenterProvider =
                TfTestNotePresenter_Factory.create(
                        MembersInjectors.<TfTestNotePresenter>noOp(),
                        provideTfTestNoteModelProvider,
                        provideTfTestNoteViewProvider);

        this.tfTestNoteActivityMembersInjector =
                TfTestNoteActivity_MembersInjector.create(
                        tfTestNotePresenterProvider);
    }

    /**
     * Must be called on a built component; the activity's injected members are taken from the
     * presenter provider.
     */
    @Override
    public void inject(TfTestNoteActivity tfTestNoteActivity) {
        tfTestNoteActivityMembersInjector.injectMembers(tfTestNoteActivity);
    }

    public static final class Builder {
        private TfTestNoteModule tfTestNoteModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * With both inputs missing, the error names TfTestNoteModule, because it is checked first.
         */
        public TfTestNoteComponent build() {
            if (tfTestNoteModule == null) {
                throw new IllegalStateException(
                        TfTestNoteModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTfTestNoteComponent(this);
        }

        /**
         * Refuses null at once and returns the builder for chaining; calling it again replaces the
         * stored module.
         */
        public Builder tfTestNoteModule(TfTestNoteModule tfTestNoteModule) {
            this.tfTestNoteModule = Preconditions.checkNotNull(tfTestNoteModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
