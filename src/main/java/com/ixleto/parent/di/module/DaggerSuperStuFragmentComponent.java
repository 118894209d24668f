/*
 * Builds the dependency graph that fills SuperStudentHomeFragment. Its Builder collects a
 * SuperStuFragmentModule and an AppComponent, and initialize() chains providers from them. The
 * AppComponent's preferences and API helpers feed SuperStuFragmentModelImp, which the module
 * exposes as ISuperStuFragmentModel. That model and the module's view feed
 * SuperStuFragmentPresenter, which the members injector hands to the fragment in inject(). The
 * model and view providers are wrapped in DoubleCheck, so each component instance creates them
 * once and reuses them. The presenter provider is not wrapped and is not cached here.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuFragmentModel;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuFragmentModelImp;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuFragmentModelImp_Factory;
import com.ixleto.parent.mvp.presenter.superstudent.SuperStuFragmentPresenter;
import com.ixleto.parent.mvp.presenter.superstudent.SuperStuFragmentPresenter_Factory;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuFragmentView;
import com.ixleto.parent.ui.fragment.SuperStudentHomeFragment;
import com.ixleto.parent.ui.fragment.SuperStudentHomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSuperStuFragmentComponent implements SuperStuFragmentComponent {
  /**
   * Feeds the module's model method; it takes its two helpers from the AppComponent-backed
   * providers below.
   */
  private Provider<SuperStuFragmentModelImp> superStuFragmentModelImpProvider;

  private Provider<ISuperStuFragmentModel> provideSuperStuFragmentModelProvider;

  /**
   * Cached per component, so every presenter built here receives the same view the module was
   * constructed with.
   */
  private Provider<ISuperStuFragmentView> provideSuperStuFragmentViewProvider;

  private Provider<SuperStuFragmentPresenter> superStuFragmentPresenterProvider;

  private MembersInjector<SuperStudentHomeFragment> superStudentHomeFragmentMembersInjector;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  /**
   * The assert runs only when the JVM enables assertions; build() has already rejected missing
   * parts, so a null builder cannot come through that path.
   */
  private DaggerSuperStuFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Read once, when the factory is created, so later changes to the builder do not reach
          // it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // A null from the AppComponent becomes a NullPointerException with this message,
            // rather than a null helper inside the model.
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.superStuFragmentModelImpProvider =
        SuperStuFragmentModelImp_Factory.create(
            MembersInjectors.<SuperStuFragmentModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck keeps the first value, so all presenters from this component share one model
    // even though the implementation provider itself is not cached.
    this.provideSuperStuFragmentModelProvider =
        DoubleCheck.provider(
            SuperStuFragmentModule_ProvideSuperStuFragmentModelFactory.create(
                builder.superStuFragmentModule, superStuFragmentModelImpProvider));

    this.provideSuperStuFragmentViewProvider =
        DoubleCheck.provider(
            SuperStuFragmentModule_ProvideSuperStuFragmentViewFactory.create(
                builder.superStuFragmentModule));

    this.superStuFragmentPresenterProvider =
        SuperStuFragmentPresenter_Factory.create(
            MembersInjectors.<SuperStuFragmentPresenter>noOp(),
            provideSuperStuFragmentModelProvider,
            provideSuperStuFragmentViewProvider);

    this.superStudentHomeFragmentMembersInjector =
        SuperStudentHomeFragment_MembersInjector.create(superStuFragmentPresenterProvider);
  }

  /**
   * Each call asks the presenter provider for a presenter, so injecting a second fragment with the
   * same component gives it its own presenter but the shared model and view.
   */
  @Override
  public void inject(SuperStudentHomeFragment superStudentHomeFragment) {
    superStudentHomeFragmentMembersInjector.injectMembers(superStudentHomeFragment);
  }

  public static final class Builder {
    private SuperStuFragmentModule superStuFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module is checked before AppComponent: if neither was set, only the module message is
     * reported.
     */
    public SuperStuFragmentComponent build() {
      if (superStuFragmentModule == null) {
        throw new IllegalStateException(
            SuperStuFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuperStuFragmentComponent(this);
    }

    public Builder superStuFragmentModule(SuperStuFragmentModule superStuFragmentModule) {
      // Null is rejected here, so build()'s null checks only catch a setter that was never called.
      this.superStuFragmentModule = Preconditions.checkNotNull(superStuFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
