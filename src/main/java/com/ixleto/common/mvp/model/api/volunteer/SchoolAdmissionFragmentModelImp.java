/*
 * Model with no requests of its own. The constructor hands its PreferencesHelper and ApiHelper to
 * BaseModel, and onDestroy only defers to the base class.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;

import javax.inject.Inject;

public class SchoolAdmissionFragmentModelImp extends BaseModel implements ISchoolAdmissionFragmentModel {

    @Inject
    public SchoolAdmissionFragmentModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
