/*
 * Loads the user's collected items by posting the caller's params through ApiHelper and parsing
 * the reply into one MyCollectDataBean for the UI callback. Failures pass through with their code
 * and message.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.me.contact.IMyCollectionModel;
import com.ixleto.common.mvp.model.bean.me.MyCollectDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MyCollectionModelImp extends BaseModel implements IMyCollectionModel {
    @Inject
    public MyCollectionModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readTestListData(RequestParams params, final DataCallbackToUi<MyCollectDataBean> callbackToUi) {
        // The search goes through postData with the flag false, and the params must already carry
        // the target URL, because ApiHelper gets nothing else.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The reply is parsed as one JSON object; text fastjson cannot parse throws here,
                // before onSuccess.
                MyCollectDataBean bean = JSON.parseObject(result, MyCollectDataBean.class);
                callbackToUi.onSuccess(bean);
            }

            @Override
            public void onRequestFailed(int resultCode, String errMsg) {
                callbackToUi.onFail(resultCode, errMsg);
            }

            // Empty: a token refresh neither retries the request nor notifies the UI.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
