/*
 * Base class for data models, holding optional preference and API helpers passed through one of
 * four constructors. onDestroy sets the public isDestory flag and, when an API helper exists,
 * marks that helper destroyed too. The two string constants are shared error messages for failed
 * and missing network access.
 */
package com.ixleto.common.mvp.base;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

public class BaseModel implements IModel {

    protected PreferencesHelper preferencesHelper;

    public boolean isDestory = false; // 是否销毁

    protected ApiHelper apiHelper;

    public static final String ERRORMSG = "网络错误";

    public static final String NO_NET_ERROR = "请检查您的网络";

    public BaseModel() {
    }

    public BaseModel(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    public BaseModel(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    public BaseModel(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
    }

    /**
     * 销毁后，停止网络,需要手动添加到各个方法的头部
     */
    @Override
    public void onDestroy() {
        isDestory = true;
        if (apiHelper != null) {
            apiHelper.setDestory(true);
        }
    }

}
