/*
 * Wires the volunteer screen: it chains providers that turn the AppComponent's preferences and
 * HTTP helpers into a VolunteerModelImp, pass it through VolunteerModule to a VolunteerPresenter,
 * and inject that presenter into a VolunteerActivity. The Builder must be given both the module
 * and the AppComponent before build(), after which the constructor runs initialize() once and
 * inject() only reads what it set up. Model and view are cached per component instance, so all
 * activities injected through one component share them.
 */
package com.ixleto.parent.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.model.api.volunteer.IVolunteerModel;
import com.ixleto.common.mvp.model.api.volunteer.VolunteerModelImp;
import com.ixleto.common.mvp.model.api.volunteer.VolunteerModelImp_Factory;
import com.ixleto.common.mvp.presenter.volunteer.VolunteerPresenter;
import com.ixleto.common.mvp.presenter.volunteer.VolunteerPresenter_Factory;
import com.ixleto.common.mvp.view.volunteer.IVolunteerView;
import com.ixleto.common.ui.activity.volunteer.VolunteerActivity;
import com.ixleto.common.ui.activity.volunteer.VolunteerActivity_MembersInjector;
import com.ixleto.parent.di.module.VolunteerModule;
import com.ixleto.parent.di.module.VolunteerModule_ProvideMainModelFactory;
import com.ixleto.parent.di.module.VolunteerModule_ProvideMainViewFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVolunteerComponent implements VolunteerComponent {
  private MembersInjector<VolunteerActivity> volunteerActivityMembersInjector;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<VolunteerModelImp> volunteerModelImpProvider;

  private Provider<IVolunteerModel> provideMainModelProvider;

  private Provider<IVolunteerView> provideMainViewProvider;

  private Provider<VolunteerPresenter> volunteerPresenterProvider;

  private DaggerVolunteerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the AppComponent again on every get() and throws NullPointerException with this message
    // if it returns null, so a null helper never reaches the model.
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

    // Each provider is handed by reference to the next factory, so these assignments must stay in
    // this order; moved above the helper providers, this line would pass null. noOp means no
    // fields of the model are injected after construction.
    this.volunteerModelImpProvider =
        VolunteerModelImp_Factory.create(
            MembersInjectors.<VolunteerModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck keeps the first model the module returns, so it is built once per component and
    // reused by every later presenter.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            VolunteerModule_ProvideMainModelFactory.create(
                builder.volunteerModule, volunteerModelImpProvider));

    this.provideMainViewProvider =
        DoubleCheck.provider(
            VolunteerModule_ProvideMainViewFactory.create(builder.volunteerModule));

    // Not wrapped in DoubleCheck, so this component caches no presenter; every get() asks the
    // factory again, with the shared model and view.
    this.volunteerPresenterProvider =
        VolunteerPresenter_Factory.create(
            MembersInjectors.<VolunteerPresenter>noOp(),
            provideMainModelProvider,
            provideMainViewProvider);

    this.volunteerActivityMembersInjector =
        VolunteerActivity_MembersInjector.create(volunteerPresenterProvider);
  }

  @Override
  public void inject(VolunteerActivity activity) {
    volunteerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VolunteerModule volunteerModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if a setter was never called; each
     * successful call builds a separate component with its own cached model and view.
     */
    public VolunteerComponent build() {
      if (volunteerModule == null) {
        throw new IllegalStateException(VolunteerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolunteerComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees null only when the setter
     * was never called.
     */
    public Builder volunteerModule(VolunteerModule volunteerModule) {
      this.volunteerModule = Preconditions.checkNotNull(volunteerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
