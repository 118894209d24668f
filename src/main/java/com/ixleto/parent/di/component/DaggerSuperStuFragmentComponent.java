/*
 * Injects SuperStudentHomeFragment with a SuperStuFragmentPresenter assembled from javax.inject
 * providers. The Builder needs a SuperStuFragmentModule and an AppComponent, and build() refuses
 * to proceed without either. initialize then creates the providers so each one exists before
 * anything reads it: helpers from the AppComponent, SuperStuFragmentModelImp built from those
 * helpers, the module's ISuperStuFragmentModel and ISuperStuFragmentView, and a presenter built
 * from that model and view. DoubleCheck limits the model and view to one instance each per
 * component, but every presenter request yields a new object. inject relays the fragment to its
 * members injector, which reads the presenter provider.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.parent.di.module.SuperStuFragmentModule;
import com.ixleto.parent.di.module.SuperStuFragmentModule_ProvideSuperStuFragmentModelFactory;
import com.ixleto.parent.di.module.SuperStuFragmentModule_ProvideSuperStuFragmentViewFactory;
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
  private Provider<SuperStuFragmentPresenter> superStuFragmentPresenterProvider;

  private Provider<ISuperStuFragmentView> provideSuperStuFragmentViewProvider;

  private Provider<SuperStuFragmentModelImp> superStuFragmentModelImpProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<ISuperStuFragmentModel> provideSuperStuFragmentModelProvider;

  private MembersInjector<SuperStudentHomeFragment> superStudentHomeFragmentMembersInjector;

  /**
   * Only build() calls this, after confirming that both the module and the AppComponent are set.
   */
  private DaggerSuperStuFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The AppComponent reference is fixed when initialize runs. Each get() asks it again and turns
    // a null answer into a NullPointerException.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The HTTP helper follows the same pattern and is the second argument the model implementation
    // takes.
    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on both helper providers declared above. Because the injector is noOp, construction
    // alone sets up the model implementation.
    this.superStuFragmentModelImpProvider =
        SuperStuFragmentModelImp_Factory.create(
            MembersInjectors.<SuperStuFragmentModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Needs superStuFragmentModelImpProvider already assigned, or it would capture null.
    // DoubleCheck returns the first instance from then on.
    this.provideSuperStuFragmentModelProvider =
        DoubleCheck.provider(
            SuperStuFragmentModule_ProvideSuperStuFragmentModelFactory.create(
                builder.superStuFragmentModule, superStuFragmentModelImpProvider));

    // Needs only the module, and the wrapper makes repeated gets return one view.
    this.provideSuperStuFragmentViewProvider =
        DoubleCheck.provider(
            SuperStuFragmentModule_ProvideSuperStuFragmentViewFactory.create(
                builder.superStuFragmentModule));

    // Both of its inputs are assigned above. No caching wraps the presenter, so each get
    // constructs one.
    this.superStuFragmentPresenterProvider =
        SuperStuFragmentPresenter_Factory.create(
            MembersInjectors.<SuperStuFragmentPresenter>noOp(),
            provideSuperStuFragmentModelProvider,
            provideSuperStuFragmentViewProvider);

    // Built last because it takes the finished presenter provider.
    this.superStudentHomeFragmentMembersInjector =
        SuperStudentHomeFragment_MembersInjector.create(superStuFragmentPresenterProvider);
  }

  @Override
  public void inject(SuperStudentHomeFragment superStudentHomeFragment) {
    // Fills the fragment's injected members. A call on another fragment gets another presenter but
    // the same model and view.
    superStudentHomeFragmentMembersInjector.injectMembers(superStudentHomeFragment);
  }

  public static final class Builder {
    private SuperStuFragmentModule superStuFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public SuperStuFragmentComponent build() {
      // Each missing input throws an IllegalStateException naming its class; with no module, the
      // message ends in "SuperStuFragmentModule must be set".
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
      // Null fails immediately here, and the last value set before build() wins.
      this.superStuFragmentModule = Preconditions.checkNotNull(superStuFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
