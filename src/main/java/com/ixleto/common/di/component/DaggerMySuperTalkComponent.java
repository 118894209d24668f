/*
 * Creates the dependency chain behind MySuperTalkActivity. The parent AppComponent lends
 * preferences and HTTP helpers to MySuperTalkModelImp. MySuperTalkModule publishes it as
 * IMySuperTalkModel and supplies IMySuperTalkView. MySuperTalkPresenter is built from both and
 * injected into the activity. Construction must go builder(), then set the module and the
 * AppComponent, then build(). initialize then runs once inside the constructor, and inject reads
 * only the fields it assigned. Within one component instance the model and the view are made on
 * first use and then reused.
 */
package com.ixleto.common.di.component;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.di.module.MySuperTalkModule;
import com.ixleto.common.di.module.MySuperTalkModule_ProvideMySuperTalkModelFactory;
import com.ixleto.common.di.module.MySuperTalkModule_ProvideMySuperTalkViewFactory;
import com.ixleto.common.mvp.model.api.me.contact.IMySuperTalkModel;
import com.ixleto.common.mvp.model.api.me.imp.MySuperTalkModelImp;
import com.ixleto.common.mvp.model.api.me.imp.MySuperTalkModelImp_Factory;
import com.ixleto.common.mvp.presenter.MySuperTalkPresenter;
import com.ixleto.common.mvp.presenter.MySuperTalkPresenter_Factory;
import com.ixleto.common.mvp.view.IMySuperTalkView;
import com.ixleto.common.ui.activity.MySuperTalkActivity;
import com.ixleto.common.ui.activity.MySuperTalkActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMySuperTalkComponent implements MySuperTalkComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<MySuperTalkModelImp> mySuperTalkModelImpProvider;

  private Provider<IMySuperTalkModel> provideMySuperTalkModelProvider;

  private Provider<IMySuperTalkView> provideMySuperTalkViewProvider;

  private Provider<MySuperTalkPresenter> mySuperTalkPresenterProvider;

  private MembersInjector<MySuperTalkActivity> mySuperTalkActivityMembersInjector;

  private DaggerMySuperTalkComponent(Builder builder) {
    // Assertions are usually disabled at run time, so this line may do nothing. build() is the
    // only caller and always passes a Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. Helpers come first, then the model, the cached
   * model and view, the presenter, and finally the activity injector. Each later factory stores a
   * reference to an earlier field's current value.
   */
  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Captured once. Replacing the Builder's AppComponent afterwards has no effect on this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Each get() calls preferencesHelper() on the AppComponent anew. A null return becomes
            // a NullPointerException here instead of a silent null downstream.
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

    // The no-op injector means MySuperTalkModelImp receives its helpers only through this factory,
    // with no extra field injection.
    this.mySuperTalkModelImpProvider =
        MySuperTalkModelImp_Factory.create(
            MembersInjectors.<MySuperTalkModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck turns the module factory into a per-component single instance, created lazily on
    // the first get().
    this.provideMySuperTalkModelProvider =
        DoubleCheck.provider(
            MySuperTalkModule_ProvideMySuperTalkModelFactory.create(
                builder.mySuperTalkModule, mySuperTalkModelImpProvider));

    // The view is cached in the same way as the model, so all presenters requested from this
    // component share one IMySuperTalkView.
    this.provideMySuperTalkViewProvider =
        DoubleCheck.provider(
            MySuperTalkModule_ProvideMySuperTalkViewFactory.create(builder.mySuperTalkModule));

    // This provider stays uncached, so the component stores no presenter between requests.
    this.mySuperTalkPresenterProvider =
        MySuperTalkPresenter_Factory.create(
            MembersInjectors.<MySuperTalkPresenter>noOp(),
            provideMySuperTalkModelProvider,
            provideMySuperTalkViewProvider);

    // Ties activity injection to the presenter provider built just above.
    this.mySuperTalkActivityMembersInjector =
        MySuperTalkActivity_MembersInjector.create(mySuperTalkPresenterProvider);
  }

  @Override
  public void inject(MySuperTalkActivity activity) {
    mySuperTalkActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MySuperTalkModule mySuperTalkModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be present. The module is checked before the AppComponent, and either gap
     * throws IllegalStateException naming the missing class.
     */
    public MySuperTalkComponent build() {
      if (mySuperTalkModule == null) {
        throw new IllegalStateException(
            MySuperTalkModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMySuperTalkComponent(this);
    }

    /**
     * Null throws NullPointerException immediately. Repeat calls keep only the last module.
     */
    public Builder mySuperTalkModule(MySuperTalkModule mySuperTalkModule) {
      this.mySuperTalkModule = Preconditions.checkNotNull(mySuperTalkModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
