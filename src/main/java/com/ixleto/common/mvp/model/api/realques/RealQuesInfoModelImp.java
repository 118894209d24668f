/*
 * Fetches the question information for one paper through apiHelper.postData and hands it to a UI
 * callback. The response is parsed with fastjson into a single RQInfoDataBean. The success and
 * failure paths both check the inherited isDestory flag first, so once it is set a response
 * reaches neither onSuccess nor onFail.
 */
package com.ixleto.common.mvp.model.api.realques;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.bean.realques.RQInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * 提升训练  -试题信息
 */

public class RealQuesInfoModelImp extends BaseModel implements IRealQuesInfoModel {

    @Inject
    public RealQuesInfoModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readRealQuesListData(RequestParams params, final DataCallbackToUi<RQInfoDataBean> callbackToUi) {
        // This request uses postData rather than getData, and the body must be a JSON object,
        // because parseObject maps it onto one bean.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if(!isDestory){
                    RQInfoDataBean bean = JSON.parseObject(result, RQInfoDataBean.class);
                    callbackToUi.onSuccess(bean);
                }

            }

            @Override
            public void onRequestFailed(int code, String errorMsg) {
                if(!isDestory)
                    callbackToUi.onFail(code, errorMsg);
            }

            // A token refresh triggers nothing here, so the callback only receives onSuccess or
            // onFail.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
