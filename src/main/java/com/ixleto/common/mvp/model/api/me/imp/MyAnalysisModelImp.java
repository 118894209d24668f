/*
 * Loads the user's analysis list by posting the caller's params through ApiHelper and parsing the
 * reply into one MyAnalysisDataBean for the UI callback. Failures pass through with their code and
 * message.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.me.contact.IMyAnalysisModel;
import com.ixleto.common.mvp.model.bean.me.MyAnalysisDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MyAnalysisModelImp extends BaseModel implements IMyAnalysisModel {
    @Inject
    public MyAnalysisModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readTestListData(RequestParams params, final DataCallbackToUi<MyAnalysisDataBean> callbackToUi) {
        // The search goes through postData, not getData, and the params must already hold the
        // target URL, because ApiHelper receives nothing else.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The reply is parsed as a single JSON object, not as an array.
                MyAnalysisDataBean bean = JSON.parseObject(result, MyAnalysisDataBean.class);
                callbackToUi.onSuccess(bean);
            }

            @Override
            public void onRequestFailed(int resultCode, String errMsg) {
                callbackToUi.onFail(resultCode, errMsg);
            }

            // Empty: after a token refresh the UI callback gets no answer from this path.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
