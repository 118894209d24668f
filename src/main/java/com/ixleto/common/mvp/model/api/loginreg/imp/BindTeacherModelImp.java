/*
 * Model with no operations of its own that only passes the injected preferences and API helpers to
 * BaseModel through its injectable constructor.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherModel;

import javax.inject.Inject;

public class BindTeacherModelImp extends BaseModel implements IBindTeacherModel {
    @Inject
    public BindTeacherModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }
}
