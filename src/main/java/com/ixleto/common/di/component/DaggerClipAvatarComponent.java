/*
 * Builds the object graph for AvatarClipActivity. Both ClipAvatarModule and AppComponent must be
 * supplied to the Builder before build() succeeds. initialize links providers in a fixed chain:
 * AppComponent helpers, then ClipAvatarModelImp, then the module's IClipAvatarModel and
 * IClipAvatarView, then ClipAvatarPresenter. inject(AvatarClipActivity) draws from the end of that
 * chain. The model and view are held once per component, while presenters are created on demand.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.ClipAvatarModule;
import com.ixleto.common.di.module.ClipAvatarModule_ProvideClipAvatarModelFactory;
import com.ixleto.common.di.module.ClipAvatarModule_ProvideClipAvatarViewFactory;
import com.ixleto.common.mvp.model.api.setting.contact.IClipAvatarModel;
import com.ixleto.common.mvp.model.api.setting.imp.ClipAvatarModelImp;
import com.ixleto.common.mvp.model.api.setting.imp.ClipAvatarModelImp_Factory;
import com.ixleto.common.mvp.presenter.ClipAvatarPresenter;
import com.ixleto.common.mvp.presenter.ClipAvatarPresenter_Factory;
import com.ixleto.common.mvp.view.IClipAvatarView;
import com.ixleto.common.ui.activity.AvatarClipActivity;
import com.ixleto.common.ui.activity.AvatarClipActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClipAvatarComponent implements ClipAvatarComponent {
    /**
     * These fields are written only by initialize, and each later provider reads the ones assigned
     * before it.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<ApiHelper> httpRequestHelperProvider;
    private Provider<ClipAvatarModelImp> clipAvatarModelImpProvider;
    private Provider<IClipAvatarModel> provideClipAvatarModelProvider;
    private Provider<IClipAvatarView> provideClipAvatarViewProvider;
    private Provider<ClipAvatarPresenter> clipAvatarPresenterProvider;
    private MembersInjector<AvatarClipActivity> avatarClipActivityMembersInjector;

    private DaggerClipAvatarComponent(Builder builder) {
        // The assert is inactive unless assertions are enabled. Only build() calls this
        // constructor, and it always passes a non-null Builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The captured AppComponent is the one present on the Builder at construction time. get()
        // performs no caching and rejects a null helper with a NullPointerException using the
        // given message.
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

        // Same pattern for ApiHelper, which AppComponent exposes as httpRequestHelper(). Whatever
        // it returns is used on every call.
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

        // A plain factory with no memoization: every get() calls the ClipAvatarModelImp
        // constructor with helpers fetched at that moment. The no-op injector leaves its fields
        // untouched afterwards.
        this.clipAvatarModelImpProvider =
                ClipAvatarModelImp_Factory.create(
                        MembersInjectors.<ClipAvatarModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // Wrapping in DoubleCheck means the module's provide method runs at most once per
        // component. The first IClipAvatarModel it returns is reused for all presenters.
        this.provideClipAvatarModelProvider =
                DoubleCheck.provider(ClipAvatarModule_ProvideClipAvatarModelFactory.create(builder.clipAvatarModule, clipAvatarModelImpProvider));

        // The view provider depends only on the module instance. It is also memoized, so every
        // presenter from this component gets the same IClipAvatarView.
        this.provideClipAvatarViewProvider =
                DoubleCheck.provider(ClipAvatarModule_ProvideClipAvatarViewFactory.create(builder.clipAvatarModule));

        // Not wrapped in DoubleCheck, so a new ClipAvatarPresenter is built per request around the
        // shared model and view. Its position after those two assignments is required, since they
        // are read here.
        this.clipAvatarPresenterProvider =
                ClipAvatarPresenter_Factory.create(
                        MembersInjectors.<ClipAvatarPresenter>noOp(),
                        provideClipAvatarModelProvider,
                        provideClipAvatarViewProvider);

        this.avatarClipActivityMembersInjector =
                AvatarClipActivity_MembersInjector.create(clipAvatarPresenterProvider);
    }

    @Override
    public void inject(AvatarClipActivity activity) {
        // Populates the activity's injected members from the presenter provider. Repeated calls
        // therefore give each activity instance its own presenter.
        avatarClipActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ClipAvatarModule clipAvatarModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory. A missing module is reported first, naming
         * com.ixleto.common.di.module.ClipAvatarModule; only then is AppComponent checked.
         */
        public ClipAvatarComponent build() {
            if (clipAvatarModule == null) {
                throw new IllegalStateException(ClipAvatarModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClipAvatarComponent(this);
        }

        public Builder clipAvatarModule(ClipAvatarModule clipAvatarModule) {
            // A null module throws a NullPointerException immediately. Setting it twice keeps the
            // last value.
            this.clipAvatarModule = Preconditions.checkNotNull(clipAvatarModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The same null check and last-value-wins rule apply to AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
