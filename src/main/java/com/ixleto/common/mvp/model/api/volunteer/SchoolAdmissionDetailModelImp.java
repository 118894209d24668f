/*
 * Model with no requests of its own: it only passes both helpers to BaseModel and overrides
 * onDestroy with an empty body.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;

import javax.inject.Inject;

public class SchoolAdmissionDetailModelImp extends BaseModel implements ISchoolAdmissionDetailModel {
    @Inject
    public SchoolAdmissionDetailModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void onDestroy() {

    }
}
