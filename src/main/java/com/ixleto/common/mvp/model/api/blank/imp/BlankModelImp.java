/*
 * A model with no calls of its own: it only passes the injected PreferencesHelper and ApiHelper to
 * BaseModel, giving IBlankModel a concrete, injectable implementation.
 */
package com.ixleto.common.mvp.model.api.blank.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.blank.contact.IBlankModel;

import javax.inject.Inject;

public class BlankModelImp extends BaseModel implements IBlankModel {

    @Inject
    public BlankModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

}
