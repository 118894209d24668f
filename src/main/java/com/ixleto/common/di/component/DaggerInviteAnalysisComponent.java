/*
 * Builds the object graph for InviteAnalysisActivity from an InviteAnalysisModule and an
 * AppComponent. build() refuses to proceed without both, and the constructor then runs
 * initialize() once. initialize() chains the providers: AppComponent helpers feed the model
 * implementation, the module turns that into IInviteAnalysisModel, and the model and the module's
 * view feed the presenter. inject() passes the activity to an injector created from the presenter
 * provider.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.InviteAnalysisModule;
import com.ixleto.common.di.module.InviteAnalysisModule_ProvideInviteAnalysisModelFactory;
import com.ixleto.common.di.module.InviteAnalysisModule_ProvideInviteAnalysisViewFactory;
import com.ixleto.common.mvp.model.api.analysis.IInviteAnalysisModel;
import com.ixleto.common.mvp.model.api.analysis.InviteAnalysisModelImp;
import com.ixleto.common.mvp.model.api.analysis.InviteAnalysisModelImp_Factory;
import com.ixleto.common.mvp.presenter.InviteAnalysisPresenter;
import com.ixleto.common.mvp.presenter.InviteAnalysisPresenter_Factory;
import com.ixleto.common.mvp.view.IInviteAnalysisView;
import com.ixleto.common.ui.activity.analysis.InviteAnalysisActivity;
import com.ixleto.common.ui.activity.analysis.InviteAnalysisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteAnalysisComponent implements InviteAnalysisComponent {
  /**
   * Wrapped in DoubleCheck, so every get() on one component returns the first model it produced.
   */
  private Provider<IInviteAnalysisModel> provideInviteAnalysisModelProvider;

  private Provider<IInviteAnalysisView> provideInviteAnalysisViewProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<InviteAnalysisModelImp> inviteAnalysisModelImpProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing here caches the presenter, though its model and view
   * inputs are cached.
   */
  private Provider<InviteAnalysisPresenter> inviteAnalysisPresenterProvider;

  private MembersInjector<InviteAnalysisActivity> inviteAnalysisActivityMembersInjector;

  private DaggerInviteAnalysisComponent(Builder builder) {
    // Only build() calls this constructor, passing itself, so the assertion holds; it runs only
    // when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Keeps the AppComponent from the builder but calls preferencesHelper() lazily, on every
    // get().
    this.preferencesHelperProvider = new Factory<PreferencesHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferencesHelper get() {
        // A null from the AppComponent stops here with a NullPointerException carrying this
        // message instead of reaching the model.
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
    // Assigned after both helper providers because create receives the fields as they stand now;
    // moved earlier, it would receive nulls.
    this.inviteAnalysisModelImpProvider =
        InviteAnalysisModelImp_Factory.create(
            MembersInjectors.<InviteAnalysisModelImp>noOp(),
            this.preferencesHelperProvider,
            this.httpRequestHelperProvider);
    // The module method turns the concrete implementation into the IInviteAnalysisModel interface
    // the presenter asks for.
    this.provideInviteAnalysisModelProvider =
        DoubleCheck.provider(
            InviteAnalysisModule_ProvideInviteAnalysisModelFactory.create(
                builder.inviteAnalysisModule, this.inviteAnalysisModelImpProvider));
    // Also cached by DoubleCheck, so one component hands out a single view object.
    this.provideInviteAnalysisViewProvider =
        DoubleCheck.provider(
            InviteAnalysisModule_ProvideInviteAnalysisViewFactory.create(
                builder.inviteAnalysisModule));
    this.inviteAnalysisPresenterProvider =
        InviteAnalysisPresenter_Factory.create(
            MembersInjectors.<InviteAnalysisPresenter>noOp(),
            provideInviteAnalysisModelProvider,
            provideInviteAnalysisViewProvider);
    this.inviteAnalysisActivityMembersInjector =
        InviteAnalysisActivity_MembersInjector.create(inviteAnalysisPresenterProvider);
  }

  @Override
  public void inject(InviteAnalysisActivity inviteAnalysisActivity) {
    inviteAnalysisActivityMembersInjector.injectMembers(inviteAnalysisActivity);
  }

  public static final class Builder {
    private InviteAnalysisModule inviteAnalysisModule;

    private AppComponent appComponent;

    private Builder() {}

    public InviteAnalysisComponent build() {
      // The module is checked first, so a builder missing both reports
      // "com.ixleto.common.di.module.InviteAnalysisModule must be set".
      if (inviteAnalysisModule == null) {
        throw new IllegalStateException(
            InviteAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteAnalysisComponent(this);
    }

    public Builder inviteAnalysisModule(InviteAnalysisModule inviteAnalysisModule) {
      // A null argument fails at once with a NullPointerException; calling again replaces the
      // earlier module.
      this.inviteAnalysisModule = Preconditions.checkNotNull(inviteAnalysisModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
