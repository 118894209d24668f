/*
 * Supplies TeacherCommentInfoActivity with its TeacherCommentPresenter. build() refuses to run
 * until both TeacherCommentModule and AppComponent are set. initialize() then links providers from
 * the bottom up: AppComponent lends the preferences and API helpers, those build
 * TeacherCommentModelImp, the module exposes it as a cached ITeacherCommentModel beside a cached
 * ITeacherCommentView, and the presenter provider combines the two. inject() applies a members
 * injector backed by the presenter provider.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.TeacherCommentModule;
import com.ixleto.common.di.module.TeacherCommentModule_ProvideTeacherCommentModelFactory;
import com.ixleto.common.di.module.TeacherCommentModule_ProvideTeacherCommentViewFactory;
import com.ixleto.common.mvp.model.api.teachercomment.ITeacherCommentModel;
import com.ixleto.common.mvp.model.api.teachercomment.TeacherCommentModelImp;
import com.ixleto.common.mvp.model.api.teachercomment.TeacherCommentModelImp_Factory;
import com.ixleto.common.mvp.presenter.TeacherCommentPresenter;
import com.ixleto.common.mvp.presenter.TeacherCommentPresenter_Factory;
import com.ixleto.common.mvp.view.ITeacherCommentView;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTeacherCommentComponent implements TeacherCommentComponent {
    /**
     * Consumed by provideTeacherCommentModelProvider; it has no caching of its own.
     */
    private Provider<TeacherCommentModelImp> teacherCommentModelImpProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    /**
     * DoubleCheck caches per component instance, not across components, so two components built
     * from separate builders hold separate models.
     */
    private Provider<ITeacherCommentModel> provideTeacherCommentModelProvider;

    private Provider<ITeacherCommentView> provideTeacherCommentViewProvider;

    private Provider<TeacherCommentPresenter> teacherCommentPresenterProvider;

    /**
     * Assigned last in initialize() because it needs the finished presenter provider.
     */
    private MembersInjector<TeacherCommentInfoActivity>
            teacherCommentInfoActivityMembersInjector;

    /**
     * The assert guards a case build() already rules out, and it is skipped unless assertions are
     * enabled.
     */
    private DaggerTeacherCommentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The anonymous factories below copy builder.appComponent into their own final fields, so
     * later changes to the builder do not reach this component.
     */
    private void initialize(final Builder builder) {

        // get() reads appComponent.preferencesHelper() each time rather than storing it; a null
        // result throws with the quoted message instead of passing into the model.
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

        // Mirrors the preferences provider, for the ApiHelper behind httpRequestHelper().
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

        // No members are injected after construction; the two helper providers are the model's
        // only inputs from this graph.
        this.teacherCommentModelImpProvider =
                TeacherCommentModelImp_Factory.create(
                        MembersInjectors.<TeacherCommentModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        this.provideTeacherCommentModelProvider =
                DoubleCheck.provider(
                        TeacherCommentModule_ProvideTeacherCommentModelFactory
                                .create(
                                        builder.teacherCommentModule,
                                        teacherCommentModelImpProvider));

        // Built from the module alone, with DoubleCheck returning the first view for every later
        // request.
        this.provideTeacherCommentViewProvider =
                DoubleCheck.provider(
                        TeacherCommentModule_ProvideTeacherCommentViewFactory.create(
                                builder.teacherCommentModule));

        this.teacherCommentPresenterProvider =
                TeacherCommentPresenter_Factory.create(
                        MembersInjectors.<TeacherCommentPresenter>noOp(),
                        provideTeacherCommentModelProvider,
                        provideTeacherCommentViewProvider);

        this.teacherCommentInfoActivityMembersInjector =
                TeacherCommentInfoActivity_MembersInjector.create(
                        teacherCommentPresenterProvider);
    }

    /**
     * Only callable on a component returned by build(); the injector fills the activity's members
     * from the presenter provider.
     */
    @Override
    public void inject(TeacherCommentInfoActivity teacherCommentInfoActivity) {
        teacherCommentInfoActivityMembersInjector.injectMembers(
                teacherCommentInfoActivity);
    }

    public static final class Builder {
        private TeacherCommentModule teacherCommentModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing module is reported before a missing AppComponent; either case throws
         * IllegalStateException carrying that type's canonical name.
         */
        public TeacherCommentComponent build() {
            if (teacherCommentModule == null) {
                throw new IllegalStateException(
                        TeacherCommentModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTeacherCommentComponent(this);
        }

        /**
         * Rejects null immediately and returns the builder for chaining; a second call replaces
         * the earlier module.
         */
        public Builder teacherCommentModule(TeacherCommentModule teacherCommentModule) {
            this.teacherCommentModule = Preconditions.checkNotNull(teacherCommentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
