/*
 * Model with no operations of its own; it passes its helpers to BaseModel, and its onDestroy is
 * empty and does not call the base implementation.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;

import javax.inject.Inject;

public class VolunteerModelImp extends BaseModel implements IVolunteerModel {

    @Inject
    public VolunteerModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void onDestroy() {

    }
}
