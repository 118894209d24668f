/*
 * Model for the main screen that adds nothing to BaseModel beyond a constructor Dagger can call.
 */
package com.ixleto.parent.mvp.model.api.main;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;

import javax.inject.Inject;

/**
 * 描述: 缴费后台主界面model实现
 */

public class MainModelImp extends BaseModel implements IMainModel {

    /**
     * Both helpers are supplied by Dagger and passed unchanged to the BaseModel constructor.
     */
    @Inject
    public MainModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }
}
