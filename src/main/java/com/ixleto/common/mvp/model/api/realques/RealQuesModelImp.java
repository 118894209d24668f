/*
 * Loads the paper list through apiHelper.postData and passes it to a UI callback as one
 * RealQuesInfoDataBean parsed by fastjson. Errors are forwarded as a code plus a message. Both
 * outcomes are suppressed once the inherited isDestory flag is set, so nothing reaches the UI
 * after that point.
 */
package com.ixleto.common.mvp.model.api.realques;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.bean.realques.RealQuesInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * 提升训练  -实卷
 */

public class RealQuesModelImp extends BaseModel implements IRealQuesModel {

    @Inject
    public RealQuesModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readRealQuesListData(RequestParams params, final DataCallbackToUi<RealQuesInfoDataBean> callbackToUi) {
        // This is a POST via postData, and the whole response string is read as one JSON object,
        // not an array.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if(!isDestory){
                    RealQuesInfoDataBean bean = JSON.parseObject(result, RealQuesInfoDataBean.class);
                    callbackToUi.onSuccess(bean);
                }

            }

            @Override
            public void onRequestFailed(int code, String errorMsg) {
                if(!isDestory)
                    callbackToUi.onFail(code, errorMsg);
            }

            // Left empty, so a token refresh causes no further request or callback.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
