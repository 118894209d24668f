/*
 * Dagger factory that builds MajorAdmitionModelImp. It holds a members injector and two providers,
 * and each get() call asks both providers for a helper, constructs the model, then runs member
 * injection on it before returning it. The static create method only wraps the constructor.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MajorAdmitionModelImp_Factory implements Factory<MajorAdmitionModelImp> {
    private final MembersInjector<MajorAdmitionModelImp> majorAdmitionModelImpMembersInjector;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<ApiHelper> apiHelperProvider;

    public MajorAdmitionModelImp_Factory(
            MembersInjector<MajorAdmitionModelImp> majorAdmitionModelImpMembersInjector,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<ApiHelper> apiHelperProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and throws when get() calls it.
        assert majorAdmitionModelImpMembersInjector != null;
        this.majorAdmitionModelImpMembersInjector = majorAdmitionModelImpMembersInjector;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
        assert apiHelperProvider != null;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public MajorAdmitionModelImp get() {
        // Construction comes first so the injector works on a fully built instance, and
        // injectMembers returns that same instance.
        return MembersInjectors.injectMembers(
                majorAdmitionModelImpMembersInjector,
                new MajorAdmitionModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
    }

    public static Factory<MajorAdmitionModelImp> create(
            MembersInjector<MajorAdmitionModelImp> majorAdmitionModelImpMembersInjector,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<ApiHelper> apiHelperProvider) {
        return new MajorAdmitionModelImp_Factory(
                majorAdmitionModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
    }
}
