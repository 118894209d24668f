/*
 * Builds the dependencies for MajorAdmitionFragment. The builder must be given a
 * MajorAdmitionFragmentModule and an AppComponent. initialize() then links the providers: the
 * preference and API helpers from the AppComponent construct MajorAdmitionModelImp, the module
 * exposes it as IMajorAdmitionModel, and that model plus the module's fragment view produce
 * MajorAdmitionPresenter. inject() fills a fragment through an injector holding the presenter
 * provider. Once the constructor returns, the providers are fixed.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.MajorAdmitionFragmentModule;
import com.ixleto.common.di.module.MajorAdmitionFragmentModule_ProvideMajorAdmitionFragmentViewFactory;
import com.ixleto.common.di.module.MajorAdmitionFragmentModule_ProvideMajorAdmitionModelFactory;
import com.ixleto.common.mvp.model.api.volunteer.IMajorAdmitionModel;
import com.ixleto.common.mvp.model.api.volunteer.MajorAdmitionModelImp;
import com.ixleto.common.mvp.model.api.volunteer.MajorAdmitionModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.MajorAdmitionPresenter;
import com.ixleto.common.mvp.presenter.volunteer.MajorAdmitionPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.IMajorAdmitionFragmentView;
import com.ixleto.common.ui.fragment.volunteer.MajorAdmitionFragment;
import com.ixleto.common.ui.fragment.volunteer.MajorAdmitionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMajorAdmitionFragmentComponent implements MajorAdmitionFragmentComponent {
  /**
   * DoubleCheck-wrapped, so a component yields the same model from every get().
   */
  private Provider<IMajorAdmitionModel> provideMajorAdmitionModelProvider;

  /**
   * Supplied by the module alone, with no dependency on the AppComponent, and cached like the
   * model.
   */
  private Provider<IMajorAdmitionFragmentView> provideMajorAdmitionFragmentViewProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  /**
   * Unscoped: a get() that reaches this factory makes a new implementation, but it is normally
   * reached only through the cached model provider above.
   */
  private Provider<MajorAdmitionModelImp> majorAdmitionModelImpProvider;

  private Provider<MajorAdmitionPresenter> majorAdmitionPresenterProvider;

  private MembersInjector<MajorAdmitionFragment> majorAdmitionFragmentMembersInjector;

  private DaggerMajorAdmitionFragmentComponent(Builder builder) {
    // build() is the only caller, so the builder is never null here; the check is active only with
    // assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The anonymous factory stores the AppComponent in a field and defers the preferencesHelper()
    // call until get().
    this.preferencesHelperProvider = new Factory<PreferencesHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferencesHelper get() {
        // Turns a null helper from the AppComponent into an immediate NullPointerException with a
        // clear message.
        return Preconditions.checkNotNull(
            appComponent.preferencesHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.httpRequestHelperProvider = new Factory<ApiHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiHelper get() {
        return Preconditions.checkNotNull(
            appComponent.httpRequestHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Depends on both helper providers, so it must follow them; before their assignment the fields
    // are still null.
    this.majorAdmitionModelImpProvider =
        MajorAdmitionModelImp_Factory.create(
            MembersInjectors.<MajorAdmitionModelImp>noOp(),
            this.preferencesHelperProvider,
            this.httpRequestHelperProvider);
    // Pairs the builder's module with the implementation provider so that the module method can
    // return the interface type.
    this.provideMajorAdmitionModelProvider =
        DoubleCheck.provider(
            MajorAdmitionFragmentModule_ProvideMajorAdmitionModelFactory.create(
                builder.majorAdmitionFragmentModule, this.majorAdmitionModelImpProvider));
    // Reads the same module instance as the model provider; both come from
    // builder.majorAdmitionFragmentModule.
    this.provideMajorAdmitionFragmentViewProvider =
        DoubleCheck.provider(
            MajorAdmitionFragmentModule_ProvideMajorAdmitionFragmentViewFactory.create(
                builder.majorAdmitionFragmentModule));
    // Not cached, so nothing here reuses a presenter between get() calls; the presenter's model
    // and view come from the cached providers.
    this.majorAdmitionPresenterProvider =
        MajorAdmitionPresenter_Factory.create(
            MembersInjectors.<MajorAdmitionPresenter>noOp(),
            provideMajorAdmitionModelProvider,
            provideMajorAdmitionFragmentViewProvider);
    // Assigned last, after the presenter provider it is created from.
    this.majorAdmitionFragmentMembersInjector =
        MajorAdmitionFragment_MembersInjector.create(majorAdmitionPresenterProvider);
  }

  @Override
  public void inject(MajorAdmitionFragment majorAdmitionFragment) {
    // Safe to call only after build(), since the injector is assigned during construction.
    majorAdmitionFragmentMembersInjector.injectMembers(majorAdmitionFragment);
  }

  public static final class Builder {
    private MajorAdmitionFragmentModule majorAdmitionFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects an incomplete builder before any provider is created, so initialize() never sees a
     * null module or AppComponent.
     */
    public MajorAdmitionFragmentComponent build() {
      if (majorAdmitionFragmentModule == null) {
        throw new IllegalStateException(
            MajorAdmitionFragmentModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is already set; the message names the fully qualified
      // AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a fresh component with its own cached model and view.
      return new DaggerMajorAdmitionFragmentComponent(this);
    }

    public Builder majorAdmitionFragmentModule(
        MajorAdmitionFragmentModule majorAdmitionFragmentModule) {
      // The method name matches the module type; a null argument throws NullPointerException here
      // rather than in build().
      this.majorAdmitionFragmentModule = Preconditions.checkNotNull(majorAdmitionFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
